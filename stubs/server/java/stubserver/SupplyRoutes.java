// Stand-in server (stubs/server): supply and demand routes of the stand-in for the app's servers.
// api.service.example (XjAPI, integer code 0): supply/Base/banner, supply/Base/classlst (categories
// per type 1 供应 / 2 求购, all without a type), supply/Supply/infolst (all items), supply/Supply/lst
// (by type, keyword, category), add, edit, del, mylst (one user's items of a type), feedback (reports),
// msg and msglst (comments); picture uploads are FileRoutes'. supply.app.example:
// supply/Supply/detail, the item's page (each view counts one look).
// Tables: supply_banners, supply_classes, supply_items, supply_reports, supply_msgs.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SupplyRoutes implements Routes {

    static final String X = "api.service.example";

    @Override
    public void register(Router r) {
        r.on(X, "/supply/Base/banner", req -> Response.ok(store().table("supply_banners")));
        r.on(X, "/supply/Base/classlst", this::classes);
        r.on(X, "/supply/Supply/infolst", req -> Response.ok(page(req, items(row -> true))));
        r.on(X, "/supply/Supply/lst", this::list);
        r.on(X, "/supply/Supply/mylst", this::mine);
        r.on(X, "/supply/Supply/add", this::add);
        r.on(X, "/supply/Supply/edit", this::edit);
        r.on(X, "/supply/Supply/del", this::delete);
        r.on(X, "/supply/Supply/feedback", this::report);
        r.on(X, "/supply/Supply/msg", this::comment);
        r.on(X, "/supply/Supply/msglst", this::comments);
        r.on("supply.app.example", "/supply/Supply/detail", this::detail);
    }

    static Store store() {
        return StubServer.store();
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private Response classes(Request req) {
        String type = req.param("type", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store().table("supply_classes")) {
            if (type.isEmpty() || type.equals(Store.str(c, "type"))) {
                out.add(c);
            }
        }
        return Response.ok(out);
    }

    interface Filter {
        boolean keep(Map<String, Object> item);
    }

    /** Items kept by the filter, newest first, in the reply shape of SupplyBean.DataBean. */
    private static List<Map<String, Object>> items(Filter f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : store().table("supply_items")) {
            if (f.keep(item)) {
                out.add(shape(item));
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static List<Map<String, Object>> page(Request req, List<Map<String, Object>> rows) {
        return Store.page(rows, req.intParam("page", 1), req.intParam("page_size", 10));
    }

    /** type 0 or none: both; keyword in title or content; cls: one category. */
    private Response list(Request req) {
        String type = req.param("type", "");
        String keyword = req.param("keyword", "").trim();
        String cls = req.param("cls", "");
        return Response.ok(page(req, items(item ->
                (type.isEmpty() || "0".equals(type) || type.equals(Store.str(item, "type")))
                        && (cls.isEmpty() || cls.equals(Store.str(item, "class_id")))
                        && (keyword.isEmpty() || Store.str(item, "title").contains(keyword)
                        || Store.str(item, "content").contains(keyword)))));
    }

    private Response mine(Request req) {
        String uid = req.param("id", "");
        String type = req.param("type", "");
        return Response.ok(items(item -> uid.equals(Store.str(item, "uid"))
                && (type.isEmpty() || type.equals(Store.str(item, "type")))));
    }

    /** Checks and copies the posted fields into item; returns an error message or null. */
    private static String fill(Request req, Map<String, Object> item) {
        Map<String, Object> cls = store().find("supply_classes", "id", req.param("cls", ""));
        if (cls == null) {
            return "请选择行业类别";
        }
        for (String f : new String[] {"title", "consigne", "phone", "content"}) {
            if (req.param(f, "").trim().isEmpty()) {
                return "信息不完整";
            }
        }
        String type = req.param("type", "");
        item.put("type", type.isEmpty() ? cls.get("type") : (Object) (long) req.intParam("type", 1));
        item.put("class_id", cls.get("id"));
        item.put("title", req.param("title"));
        item.put("content", req.param("content"));
        item.put("consigne", req.param("consigne"));
        item.put("phone", req.param("phone"));
        String photo = req.param("photo", "").trim();
        item.put("photos", photo.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(photo.split(","))));
        item.put("address", req.param("address", ""));
        item.put("updated_at", LoginRoutes.now());
        return null;
    }

    private Response add(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("uid", ""));
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        String error = fill(req, item);
        if (error != null) {
            return Response.fail(1, error);
        }
        item.put("uid", user.get("id"));
        item.put("look", 0L);
        item.put("created_at", LoginRoutes.now());
        store().insert("supply_items", item);
        return Response.ok(null);
    }

    /** The item of id if it belongs to uid, else null. */
    private static Map<String, Object> own(Request req) {
        Map<String, Object> item = store().find("supply_items", "id", req.param("id", ""));
        return item != null && Store.str(item, "uid").equals(req.param("uid", "")) ? item : null;
    }

    private Response edit(Request req) {
        Map<String, Object> item = own(req);
        if (item == null) {
            return Response.fail(1, "信息不存在");
        }
        Map<String, Object> changed = new LinkedHashMap<>(item);
        String error = fill(req, changed);
        if (error != null) {
            return Response.fail(1, error);
        }
        item.putAll(changed);
        return Response.ok(null);
    }

    private Response delete(Request req) {
        Map<String, Object> item = own(req);
        if (item == null) {
            return Response.fail(1, "信息不存在");
        }
        store().table("supply_items").remove(item);
        return Response.ok(null);
    }

    private Response report(Request req) {
        if (store().find("supply_items", "id", req.param("supply_id", "")) == null) {
            return Response.fail(1, "信息不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("supply_id", (long) req.intParam("supply_id", 0));
        row.put("uid", (long) req.intParam("uid", 0));
        row.put("content", req.param("content", ""));
        row.put("created_at", LoginRoutes.now());
        store().insert("supply_reports", row);
        return Response.ok(null);
    }

    private Response comment(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("uid", ""));
        if (user == null || store().find("supply_items", "id", req.param("supply_id", "")) == null) {
            return Response.fail(1, "信息不存在");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Response.fail(1, "内容不许为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("supply_id", (long) req.intParam("supply_id", 0));
        row.put("uid", user.get("id"));
        row.put("content", req.param("content"));
        row.put("created_at", LoginRoutes.now());
        store().insert("supply_msgs", row);
        return Response.ok(null);
    }

    /** One item's comments, newest first, with the writer's name and avatar (LevelMsgBean). */
    private Response comments(Request req) {
        String id = req.param("supply_id", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : store().table("supply_msgs")) {
            if (id.equals(Store.str(m, "supply_id"))) {
                Map<String, Object> user = store().find("users", "id", Store.str(m, "uid"));
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put("created_at", time(Store.num(m, "created_at", 0)));
                row.put("nickname", Store.str(user, "nickName"));
                row.put("avatar", Store.str(user, "avatarUrl"));
                out.add(row);
            }
        }
        Collections.reverse(out);
        return Response.ok(page(req, out));
    }

    /** AddImgBean: the first file part of the request, as FileRoutes keeps and serves it. */
    /** The item's page; VIP viewers see the full phone. Links without # open the comments. */
    private Response detail(Request req) {
        Map<String, Object> item = store().find("supply_items", "id", req.param("id", ""));
        if (item == null) {
            return Response.text(404, "text/html; charset=utf-8", "<html><body>信息不存在</body></html>");
        }
        item.put("look", Store.num(item, "look", 0) + 1);
        Map<String, Object> s = shape(item);
        Map<String, Object> viewer = store().find("users", "id", req.param("uid", ""));
        boolean vip = viewer != null && Store.num(viewer, "end_time", -1) != -1;
        StringBuilder photos = new StringBuilder();
        for (Object p : (List<?>) s.get("photos")) {
            photos.append("<img src=\"").append(esc(String.valueOf(p))).append("\" width=\"100%\">");
        }
        String first = ((List<?>) s.get("photos")).isEmpty() ? "" : String.valueOf(((List<?>) s.get("photos")).get(0));
        return Response.html("<html><head><meta charset=\"utf-8\"><title>" + esc(Store.str(s, "title")) + "</title>"
                + "<meta name=\"twitter:title\" content=\"" + esc(Store.str(s, "title")) + "\">"
                + "<meta name=\"twitter:description\" content=\"" + esc(Store.str(s, "content")) + "\">"
                + "<meta name=\"twitter:image\" content=\"" + esc(first) + "\"></head><body>"
                + "<h3>" + esc(Store.str(s, "title")) + "</h3><p>" + esc(Store.str(s, "class_name")) + " · "
                + esc(Store.str(s, "address")) + " · " + esc(Store.str(s, "created_at")) + " · " + s.get("look") + "次</p>"
                + photos + "<p>" + esc(Store.str(s, "content")) + "</p><p>" + esc(Store.str(s, "consigne")) + " "
                + esc(Store.str(s, vip ? "consigne_phone" : "consigne_mobile")) + "</p>"
                + "<a href=\"#top\">返回顶部</a> <a href=\"/supply/Supply/detail?id=" + s.get("id")
                + "&amp;msg=1\">留言</a></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String masked(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
    }

    /** SupplyBean.DataBean: owner's uid, card and avatar, category name, masked and full phone. */
    static Map<String, Object> shape(Map<String, Object> item) {
        Map<String, Object> user = store().find("users", "id", Store.str(item, "uid"));
        Map<String, Object> cls = store().find("supply_classes", "id", Store.str(item, "class_id"));
        Map<String, Object> d = new LinkedHashMap<>();
        for (String f : new String[] {"id", "uid", "type", "class_id", "title", "content", "address", "consigne",
                "look"}) {
            d.put(f, item.get(f));
        }
        List<?> photos = item.get("photos") instanceof List ? (List<?>) item.get("photos") : new ArrayList<>();
        d.put("photos", photos);
        StringBuilder photo = new StringBuilder();
        for (Object p : photos) {
            photo.append(photo.length() > 0 ? "," : "").append(p);
        }
        d.put("photo", photo.toString());
        d.put("class_name", Store.str(cls, "name"));
        d.put("consigne_phone", Store.str(item, "phone"));
        d.put("consigne_mobile", masked(Store.str(item, "phone")));
        d.put("card_id", user == null ? 0L : Store.num(user, "card_id", 0));
        d.put("avatar", Store.str(user, "avatarUrl"));
        d.put("created_at", time(Store.num(item, "created_at", 0)));
        d.put("updated_at", time(Store.num(item, "updated_at", 0)));
        d.put("status", 1L);
        d.put("state", 1L);
        d.put("is_del", 0L);
        return d;
    }
}
