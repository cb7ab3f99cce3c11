// Stand-in server (stubs/server): the company directory. One table of companies (seed
// directory.json, table directory_companies) answers
// - the company search and e-mail export at the fixed IP 203.0.113.1:8080 (/api/search, /api/email),
//   and the daily e-mail allowance of XjAPI api/activity/diao;
// - the four business-directory sites the app collects leads from, as pages in the markup their
//   parsing code reads: cnlinfo (BianMa.ashx lookup, list pages, company pages), yiwugo (shop search
//   API), hc360 (shop search, company pages) and made-in-china (company search, contact pages).
// A site query is "<province><city><keyword>" (the place part may be missing); it matches companies
// in that place whose name or business scope contains the keyword.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every route from the one table directory_companies through two matchers. matches filters
 * rows on the code parameters of the company search API and feeds search and email. siteMatches
 * splits a free-text site query into a place prefix and a keyword, and feeds each site's list and
 * search handlers. List handlers take one page of the result with Store.page and render JSON or
 * small HTML pages in a fixed element order. Company detail handlers take the numeric id from the
 * request path and answer notFound for a path that doesn't fit or an unknown id; diao and email
 * also record each use.
 */
final class DirectoryRoutes implements Routes {

    private static final String TABLE = "directory_companies";
    /**
     * Rows per page for search; SITE_PAGE gives the same size to the site list pages.
     */
    private static final int SEARCH_PAGE = 10;
    private static final int SITE_PAGE = 10;
    /**
     * Used by cnlinfoLookup to turn the query into hex bytes, and by cnlinfoList to turn those
     * bytes back into text.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * search copies these fields, as strings and in this order, into each returned row.
     */
    private static final String[] SEARCH_FIELDS = {"id", "Name", "OperName", "Mtel", "Dtel", "Otel", "Email",
            "Address", "Province", "City", "County", "Industry", "Scope", "StartDate", "RegistCap", "EconKind",
            "CreditCode"};

    @Override
    public void register(Router r) {
        // The prefix routes pass a whole family of paths to handlers that check the full path
        // against their own Pattern and answer notFound otherwise.
        r.on("203.0.113.1", "/api/search", this::search);
        r.on("203.0.113.1", "/api/email", this::email);
        r.on("api.service.example", "/api/activity/diao", this::diao);

        r.on("www.cnlinfo.net", "/ashx/BianMa.ashx", this::cnlinfoLookup);
        r.prefix("m.cnlinfo.net", "/s_gongsi/", this::cnlinfoList);
        r.prefix("m.cnlinfo.net", "/gongsi/", this::cnlinfoCompany);

        r.on("wap.yiwugo.com", "/api/search/sshop.htm", this::yiwugoSearch);
        r.on("wap.yiwugo.com", "/search", this::yiwugoPage);

        r.on("m.hc360.com", "/search/shop", this::hc360List);
        r.prefix("m.hc360.com", "/shop/", this::hc360Company);

        r.on("3g.made-in-china.com", "/companies", this::micList);
        r.prefix("cn.made-in-china.com", "/showroom/", this::micContact);
    }

    private static Store store() {
        return StubServer.store();
    }

    // ---- company search API (203.0.113.1:8080) ----

    /** Companies matching the search parameters of /api/search and /api/email. */
    private static List<Map<String, Object>> matches(Request req) {
        // Each empty parameter turns its filter off, so a request with none of them matches every
        // company.
        String keyword = req.param("keyword", "").trim();
        String province = req.param("provincecode", "").trim();
        String city = req.param("citycode", "").trim();
        String county = req.param("countycode", "").trim();
        String sub = req.param("subindustrycode", "").trim();
        String industry = req.param("industrycode", "").trim();
        boolean scope = "1".equals(req.param("isscope", "").trim());
        // A city code matches either the row's citycode or any countycode that starts with it. For
        // example, citycode "3301" accepts a row with countycode "330102" even if its citycode
        // differs.
        return store().select(TABLE, c -> (province.isEmpty() || province.equals(Store.str(c, "provincecode")))
                && (city.isEmpty() || city.equals(Store.str(c, "citycode"))
                        || Store.str(c, "countycode").startsWith(city))
                && (county.isEmpty() || county.equals(Store.str(c, "countycode")))
                && (sub.isEmpty() || sub.equals(Store.str(c, "subindustrycode")))
                && (industry.isEmpty() || industry.equals(Store.str(c, "industrycode")))
                && (keyword.isEmpty() || Store.str(c, "Name").contains(keyword)
                        || scope && Store.str(c, "Scope").contains(keyword)));
    }

    /** CompanySearchBean: status (false when nothing matches), total, totalpage, page, size, list. */
    private Response search(Request req) {
        // status is false when nothing matches, but total and totalpage are still returned.
        List<Map<String, Object>> all = matches(req);
        // A page below 1 is treated as 1.
        int page = Math.max(req.intParam("page", 1), 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", !all.isEmpty());
        m.put("total", all.size());
        // Ceiling division: 23 matches give (23 + 9) / 10 = 3 pages, and page 3 starts at offset
        // 20.
        m.put("totalpage", (all.size() + SEARCH_PAGE - 1) / SEARCH_PAGE);
        m.put("page", page);
        m.put("size", SEARCH_PAGE);
        m.put("start", (page - 1) * SEARCH_PAGE);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.page(all, page, SEARCH_PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : SEARCH_FIELDS) {
                row.put(f, Store.str(c, f));
            }
            // SubIndustry is filled from Industry, not from subindustrycode.
            row.put("SubIndustry", Store.str(c, "Industry"));
            list.add(row);
        }
        m.put("list", list);
        return Response.json(m);
    }

    /** Sends the whole result (up to size rows) to an address: stored in directory_emails. */
    private Response email(Request req) {
        String address = req.param("email", "").trim();
        Map<String, Object> m = new LinkedHashMap<>();
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            m.put("status", false);
            m.put("msg", "邮箱格式不正确");
            return Response.json(m);
        }
        List<Map<String, Object>> all = matches(req);
        if (all.isEmpty()) {
            m.put("status", false);
            m.put("msg", "暂无内容");
            return Response.json(m);
        }
        // count is the size parameter clamped between 1 and the number of matches, and defaults to
        // all of them. With 23 matches, size 50 gives 23, size 0 gives 1 and size 5 gives 5.
        int count = Math.min(all.size(), Math.max(req.intParam("size", all.size()), 1));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("email", address);
        row.put("count", (long) count);
        // The row records the raw query string and the time in seconds; the handler does nothing
        // else with the address.
        row.put("query", req.rawQuery);
        row.put("time", System.currentTimeMillis() / 1000);
        store().insert("directory_emails", row);
        m.put("status", true);
        m.put("msg", "已将" + count + "条企业数据发送至" + address);
        return Response.json(m);
    }

    /** EmailBean: data = exports this member already took today (0 = may send); takes one. */
    private Response diao(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("uid", ""));
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        // A user with no end_time, read as -1, is refused as not a member.
        if (Store.num(user, "end_time", -1) == -1) {
            return Response.fail(1, "请先开通会员");
        }
        // The day is the server's local date, so the count restarts at its midnight.
        String today = LocalDate.now().toString();
        String uid = Store.str(user, "id");
        // Today's grants are counted before one is added. The first call of a day therefore
        // answers 0 and the second 1, and every call adds a grant whatever the count.
        int taken = store().select("directory_email_grants",
                g -> uid.equals(Store.str(g, "uid")) && today.equals(Store.str(g, "day"))).size();
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("uid", uid);
        grant.put("day", today);
        store().insert("directory_email_grants", grant);
        return Response.ok(taken);
    }

    // ---- directory sites: shared matching ----

    /** Companies for a site query "<province><city><keyword>" (place optional). */
    private static List<Map<String, Object>> siteMatches(String query) {
        // Finds the longest place prefix over all companies: province plus city, province alone,
        // or city alone, each kept only if longer than the best so far. With a company in Province
        // "Zhejiang", City "Hangzhou", the query "ZhejiangHangzhouumbrella" keeps both and leaves
        // the keyword "umbrella".
        String q = query == null ? "" : query.trim();
        String province = "";
        String city = "";
        for (Map<String, Object> c : store().table(TABLE)) {
            String p = Store.str(c, "Province");
            String ci = Store.str(c, "City");
            if (!p.isEmpty() && q.startsWith(p + ci) && (p + ci).length() > (province + city).length()) {
                province = p;
                city = ci;
            } else if (!p.isEmpty() && q.startsWith(p) && p.length() > (province + city).length()) {
                province = p;
                city = "";
            } else if (!ci.isEmpty() && q.startsWith(ci) && ci.length() > (province + city).length()) {
                province = "";
                city = ci;
            }
        }
        // The keyword is whatever follows the place; an empty keyword makes the filter below match
        // nothing.
        String keyword = q.substring((province + city).length());
        // Copied into effectively final locals so the lambda can capture them.
        String p = province;
        String ci = city;
        // A row must lie in the chosen province and city (each check is skipped when that part is
        // empty) and contain the keyword in Name or Scope.
        return store().select(TABLE, c -> !keyword.isEmpty()
                && (p.isEmpty() || p.equals(Store.str(c, "Province")))
                && (ci.isEmpty() || ci.equals(Store.str(c, "City")))
                && (Store.str(c, "Name").contains(keyword) || Store.str(c, "Scope").contains(keyword)));
    }

    private static Map<String, Object> company(String id) {
        return store().find(TABLE, "id", id);
    }

    /** The first mobile number, else the landline. */
    private static String phoneOf(Map<String, Object> c) {
        String m = Store.str(c, "Mtel");
        return m.isEmpty() ? Store.str(c, "Dtel") : m;
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added by the later replacements are not escaped
        // again.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Only the title is escaped; callers escape body text themselves.
     */
    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    private static Response notFound() {
        return Response.text(404, "text/html; charset=utf-8", page("404", "<p>页面不存在</p>"));
    }

    /** Decodes percent escapes left in a value (hc360 sends its keyword encoded twice). */
    private static String decodeAgain(String s) {
        try {
            // Decodes only when a % is present, so a value without one keeps its '+' characters. A
            // malformed escape such as "%zz" makes decode throw, and the value comes back
            // unchanged.
            return s.contains("%") ? URLDecoder.decode(s, "UTF-8") : s;
        } catch (Exception e) {
            return s;
        }
    }

    // ---- cnlinfo (http://www.cnlinfo.net, http://m.cnlinfo.net) ----

    /** The list page address for a query: the query's GBK bytes as hex. */
    private Response cnlinfoLookup(Request req) {
        StringBuilder hex = new StringBuilder();
        // & 0xff gives each byte as 0 to 255, so it prints as two lowercase hex digits. For
        // example, "a" gives "61", and a two-byte GBK character gives four digits.
        for (byte b : req.param("ZhongWen", "").getBytes(GBK)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return Response.text(200, "text/plain; charset=utf-8", "http://www.cnlinfo.net/s_gongsi/-" + hex + ".htm");
    }

    /**
     * Group 1 is the hex query and group 2 an optional page number. "/s_gongsi/-6162_p2.htm" is
     * the query "ab" on page 2; without _pN the page is 1.
     */
    private static final Pattern CNLINFO_LIST = Pattern.compile("/s_gongsi/-([0-9a-f]*)(?:_p(\\d+))?\\.htm");

    /** List page N: the total in the second span, one link per company (no other links). */
    private Response cnlinfoList(Request req) {
        Matcher m = CNLINFO_LIST.matcher(req.path);
        // The hex must come in pairs; an odd length gets a 404.
        if (!m.matches() || m.group(1).length() % 2 != 0) {
            return notFound();
        }
        byte[] bytes = new byte[m.group(1).length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(m.group(1).substring(2 * i, 2 * i + 2), 16);
        }
        String query = new String(bytes, GBK);
        int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
        List<Map<String, Object>> all = siteMatches(query);
        // The first span repeats the query, and the second holds the total number of matches.
        StringBuilder b = new StringBuilder("<div class=\"search\"><span>" + esc(query) + "</span>")
                .append("共<span>").append(all.size()).append("</span>家公司</div><ul class=\"list\">");
        for (Map<String, Object> c : Store.page(all, n, SITE_PAGE)) {
            // Each company on the page is one li holding a link to its company page and its scope.
            b.append("<li><a href=\"http://m.cnlinfo.net/gongsi/").append(Store.str(c, "id")).append(".htm\">")
                    .append(esc(Store.str(c, "Name"))).append("</a><p>").append(esc(Store.str(c, "Scope")))
                    .append("</p></li>");
        }
        b.append("</ul>");
        return Response.html(page(query + "公司", b.toString()));
    }

    private static final Pattern CNLINFO_COMPANY = Pattern.compile("/gongsi/(\\d+)\\.htm");

    private Response cnlinfoCompany(Request req) {
        Matcher m = CNLINFO_COMPANY.matcher(req.path);
        Map<String, Object> c = m.matches() ? company(m.group(1)) : null;
        if (c == null) {
            return notFound();
        }
        // The mobile and phone lines are left out when that number is empty.
        String body = "<h1>" + esc(Store.str(c, "Name")) + "</h1><ul class=\"contact\">"
                + "<li>联系人：" + esc(Store.str(c, "OperName")) + "</li>"
                + (Store.str(c, "Mtel").isEmpty() ? "" : "<li>手机：" + esc(Store.str(c, "Mtel")) + "</li>")
                + (Store.str(c, "Dtel").isEmpty() ? "" : "<li>电话：" + esc(Store.str(c, "Dtel")) + "</li>")
                + "<li>公司地址：" + esc(Store.str(c, "Address")) + "</li>"
                + "<li>主营：" + esc(Store.str(c, "Scope")) + "</li></ul>";
        return Response.html(page(Store.str(c, "Name"), body));
    }

    // ---- yiwugo (http://wap.yiwugo.com) ----

    /** YwListBean: numfound and one page (cpage, pageSize) of shops. */
    private Response yiwugoSearch(Request req) {
        String q = req.param("q", "");
        // cpage and pageSize are at least 1, and pageSize is 50 when absent.
        int cpage = Math.max(req.intParam("cpage", 1), 1);
        int size = Math.max(req.intParam("pageSize", 50), 1);
        List<Map<String, Object>> all = siteMatches(q);
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> c : Store.page(all, cpage, size)) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("shopId", Store.num(c, "id", 0));
            s.put("shopName", Store.str(c, "Name"));
            s.put("contacter", Store.str(c, "OperName"));
            s.put("mobile", Store.str(c, "Mtel"));
            s.put("telephone", Store.str(c, "Dtel"));
            s.put("marketinfo", Store.str(c, "Address"));
            s.put("mainProduct", Store.str(c, "Scope"));
            shops.add(s);
        }
        // searchPara echoes the query and the page values actually used, after clamping.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("q", q);
        para.put("cpage", cpage);
        para.put("pageSize", size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("numfound", all.size());
        m.put("searchPara", para);
        m.put("resultlist", shops);
        return Response.json(m);
    }

    /** The shop search page the web view shows. */
    private Response yiwugoPage(Request req) {
        StringBuilder b = new StringBuilder("<ul>");
        // Lists every match, without paging.
        for (Map<String, Object> c : siteMatches(req.param("q", ""))) {
            b.append("<li>").append(esc(Store.str(c, "Name"))).append(" ").append(esc(Store.str(c, "Address")))
                    .append("</li>");
        }
        return Response.html(page("义乌购", b.append("</ul>").toString()));
    }

    // ---- hc360 (https://m.hc360.com) ----

    /** Articles: 0 header, 1 search box, 2 summary, 3 the shop links, 4 pageBox "page/pages". */
    private Response hc360List(Request req) {
        // The keyword gets one more decoding pass here through decodeAgain.
        String query = decodeAgain(req.param("keyword", ""));
        int n = Math.max(req.intParam("pnum", 1), 1);
        List<Map<String, Object>> all = siteMatches(query);
        // There is at least one page, so an empty result shows "1/1".
        int pages = Math.max((all.size() + SITE_PAGE - 1) / SITE_PAGE, 1);
        StringBuilder b = new StringBuilder("<article class=\"header\"><h1>慧聪网</h1></article>")
                .append("<article class=\"search\"><form><input name=\"keyword\" value=\"").append(esc(query))
                .append("\"></form></article>")
                .append("<article class=\"summary\"><p>共").append(all.size()).append("家公司</p></article>")
                .append("<article class=\"list\">");
        for (Map<String, Object> c : Store.page(all, n, SITE_PAGE)) {
            b.append("<div class=\"item\"><a href=\"//m.hc360.com/shop/").append(Store.str(c, "id")).append("/\">")
                    .append(esc(Store.str(c, "Name"))).append("</a></div>");
        }
        // The span shows the requested page over the page count, e.g. "2/3" for page 2 of 25
        // matches.
        b.append("</article><article class=\"pageBox\"><a>上一页</a><a>下一页</a><span>").append(n).append("/")
                .append(pages).append("</span></article>");
        return Response.html(page(query + " 公司", b.toString()));
    }

    private static final Pattern HC360_COMPANY = Pattern.compile("/shop/(\\d+)/company\\.html");

    /** Company page: dd 7 is the address, dd 10 "mobile contact". */
    private Response hc360Company(Request req) {
        Matcher m = HC360_COMPANY.matcher(req.path);
        Map<String, Object> c = m.matches() ? company(m.group(1)) : null;
        if (c == null) {
            return notFound();
        }
        // The row order fixes the dd positions the method comment names, and the business-model
        // value is the same fixed text for every company. The mobile cell uses phoneOf, so a
        // company without a mobile shows its landline there.
        String[][] rows = {{"公司名称", Store.str(c, "Name")}, {"主营产品", Store.str(c, "Scope")},
                {"经营模式", "生产加工"}, {"所在地区", Store.str(c, "Province") + Store.str(c, "City")},
                {"注册资本", Store.str(c, "RegistCap")}, {"成立时间", Store.str(c, "StartDate")},
                {"企业类型", Store.str(c, "EconKind")}, {"公司地址", Store.str(c, "Address")},
                {"联系人", Store.str(c, "OperName")}, {"固定电话", Store.str(c, "Dtel")},
                {"手机", phoneOf(c) + " " + Store.str(c, "OperName")}};
        StringBuilder b = new StringBuilder("<h1>" + esc(Store.str(c, "Name")) + "</h1><dl>");
        for (String[] row : rows) {
            b.append("<dt>").append(esc(row[0])).append("</dt><dd>").append(esc(row[1])).append("</dd>");
        }
        return Response.html(page(Store.str(c, "Name"), b.append("</dl>").toString()));
    }

    // ---- made-in-china (https://3g.made-in-china.com, https://cn.made-in-china.com) ----

    /** One h3 per company between a heading h3 and a trailing h3; div.list-result "共找到N家 公司". */
    private Response micList(Request req) {
        String query = req.param("keyword", "");
        int n = Math.max(req.intParam("page", 1), 1);
        List<Map<String, Object>> all = siteMatches(query);
        List<Map<String, Object>> rows = Store.page(all, n, SITE_PAGE);
        StringBuilder b = new StringBuilder("<div class=\"list-result\">共找到").append(all.size())
                .append("家 公司</div>");
        // When this page has no rows, neither the heading h3 nor the trailing h3 is written, so
        // the page contains no h3 at all.
        if (!rows.isEmpty()) {
            b.append("<h3>供应商</h3>");
            for (Map<String, Object> c : rows) {
                // Company links are relative "/company-<id>/" paths.
                b.append("<h3><a href=\"/company-").append(Store.str(c, "id")).append("/\">")
                        .append(esc(Store.str(c, "Name"))).append("</a></h3>");
            }
            b.append("<h3>相关搜索</h3>");
        }
        return Response.html(page(query + " 公司", b.toString()));
    }

    private static final Pattern MIC_CONTACT = Pattern.compile("/showroom/(\\d+)-contact\\.html");

    /** Contact page: meta 2 "...联系电话：n", the address in the fourth dd with a home-page link. */
    private Response micContact(Request req) {
        Matcher m = MIC_CONTACT.matcher(req.path);
        Map<String, Object> c = m.matches() ? company(m.group(1)) : null;
        if (c == null) {
            return notFound();
        }
        String name = esc(Store.str(c, "Name"));
        // Written out in full rather than through page because it needs the two meta tags in the
        // head; name is escaped once and reused. The description carries phoneOf, while the dl
        // rows show mobile and landline separately.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"keywords\" content=\"" + name + "\">"
                + "<meta name=\"description\" content=\"" + name + " 联系人：" + esc(Store.str(c, "OperName"))
                + " 联系电话：" + esc(phoneOf(c)) + "\"><title>" + name + "</title></head><body>"
                + "<div class=\"contact\">"
                + "<dl><dt>联系人：</dt><dd>" + esc(Store.str(c, "OperName")) + "</dd></dl>"
                + "<dl><dt>手机：</dt><dd>" + esc(Store.str(c, "Mtel")) + "</dd></dl>"
                + "<dl><dt>电话：</dt><dd>" + esc(Store.str(c, "Dtel")) + "</dd></dl>"
                + "<dl><dt>地址：</dt><dd>" + esc(Store.str(c, "Address"))
                + "<a href=\"https://cn.made-in-china.com/showroom/" + Store.str(c, "id") + "\">公司主页</a></dd></dl>"
                + "</div></body></html>";
        return Response.html(html);
    }
}
