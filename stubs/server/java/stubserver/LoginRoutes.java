// Stand-in server (stubs/server): sign-in routes of the stand-in for the app's servers.
// api.example (PhoneAPI, code "0"): supply/User/code (the stand-in SMS gateway: makes a code, prints
// it), supply/User/login (login and register), supply/User/builduse and build_ban (device binding).
// server.example (HttpAPI, code 0): s=card/card/byId (card profile), s=base/user/info_app (user by
// unionid). Any host: cardapi/user/edition (version record). Every new user is unpaid (end_time -1).
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class LoginRoutes implements Routes {

    static final String P = "api.example";
    static final String H = "server.example";
    /** How long an SMS code stays valid, seconds. */
    static final long CODE_TTL = 600;
    /** The company of users who belong to none: the app shows its join prompt for this id. */
    static final long NO_COMPANY = 69;

    private final Random random = new Random();

    @Override
    public void register(Router r) {
        r.on(P, "/supply/User/code", this::code);
        r.on(P, "/supply/User/login", this::login);
        r.on(P, "/supply/User/builduse", this::buildUse);
        r.on(P, "/supply/User/build_ban", this::buildBan);
        r.s(H, "card/card/byId", this::cardById);
        r.s(H, "base/user/info_app", this::userInfo);
        r.on(null, "/cardapi/user/edition", this::version);
    }

    static Store store() {
        return StubServer.store();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- PhoneAPI ----

    private Response code(Request req) throws Exception {
        String phone = req.param("phone", "").trim();
        String from = req.param("from", "login");
        if (!phone.matches("1\\d{10}")) {
            return Response.fail1("1", "手机号格式不正确");
        }
        String expected = md5("SALT_PREFIX_PLACEHOLDER" + phone.substring(0, phone.length() - 3)
                + "SALT_SUFFIX_PLACEHOLDER");
        if (!expected.equalsIgnoreCase(req.param("secretkey", ""))) {
            return Response.fail1("1", "非法请求");
        }
        if ("reg".equals(from) && store().find("users", "phone", phone) != null) {
            return Response.fail1("1", "该手机号已注册，请直接登录");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        List<Map<String, Object>> codes = store().table("sms_codes");
        for (Iterator<Map<String, Object>> it = codes.iterator(); it.hasNext(); ) {
            if (phone.equals(Store.str(it.next(), "phone"))) {
                it.remove();
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("code", code);
        row.put("from", from);
        row.put("time", now());
        store().insert("sms_codes", row);
        System.setProperty("stub.sms." + phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return Response.ok1(null);
    }

    /** from=login: known phone → that user, new phone → new user; from=reg: new phone only. */
    private Response login(Request req) {
        String phone = req.param("phone", "").trim();
        String code = req.param("code", "").trim();
        String from = req.param("from", "login");
        Map<String, Object> sms = store().find("sms_codes", "phone", phone);
        if (sms == null || !code.equals(Store.str(sms, "code")) || Store.num(sms, "time", 0) + CODE_TTL < now()) {
            return Response.fail1("1", "验证码错误");
        }
        Map<String, Object> user = store().find("users", "phone", phone);
        if ("reg".equals(from)) {
            if (user != null) {
                return Response.fail1("1", "该手机号已注册，请直接登录");
            }
            String invite = req.param("invite_code", "").trim();
            Map<String, Object> inviter = null;
            if (!invite.isEmpty()) {
                inviter = store().find("users", "invite_code", invite);
                if (inviter == null) {
                    return Response.fail1("1", "邀请码不存在");
                }
            }
            user = newUser(phone, inviter);
        } else if (user == null) {
            user = newUser(phone, null);
        }
        return Response.ok1(infoData(user));
    }

    private Response buildUse(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("uid", ""));
        if (user == null) {
            return Response.fail1("1", "用户不存在");
        }
        String bound = Store.str(user, "build_number");
        if (bound.isEmpty()) {
            return Response.fail1("1", "你的账户未绑定设备号！");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("build_number", bound);
        return Response.ok1(data);
    }

    private Response buildBan(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("uid", ""));
        if (user == null) {
            return Response.fail1("1", "用户不存在");
        }
        String device = req.param("version", "").trim();
        if (device.isEmpty()) {
            return Response.fail1("1", "设备号不能为空");
        }
        String bound = Store.str(user, "build_number");
        if (!bound.isEmpty() && !bound.equals(device)) {
            return Response.fail1("1", "当前用户已绑定，请到后台解绑！");
        }
        user.put("build_number", device);
        return Response.ok1(null);
    }

    // ---- HttpAPI ----

    /** The card by card_id, else the card of duid. */
    private Response cardById(Request req) {
        Map<String, Object> card = store().find("cards", "id", req.param("card_id", ""));
        if (card == null) {
            Map<String, Object> user = store().find("users", "id", req.param("duid", ""));
            card = user == null ? null : store().find("cards", "id", Store.str(user, "card_id"));
        }
        if (card == null) {
            return Response.fail(1, "名片不存在");
        }
        return Response.ok(mineInfo(card));
    }

    private Response userInfo(Request req) {
        String unionid = req.param("unionid", "");
        Map<String, Object> user = unionid.isEmpty() ? null : store().find("users", "unionid", unionid);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        return Response.ok(wxLoginData(user));
    }

    /** The newest version record of the asked type (default 1). */
    private Response version(Request req) {
        String type = req.param("type", "1");
        Map<String, Object> best = null;
        for (Map<String, Object> v : store().table("versions")) {
            if (type.equals(Store.str(v, "type")) && (best == null || Store.num(v, "id", 0) > Store.num(best, "id", 0))) {
                best = v;
            }
        }
        return best == null ? Response.fail(1, "没有版本信息") : Response.ok(best);
    }

    // ---- users ----

    static String masked(String phone) {
        return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** A new unpaid user (end_time -1) with an own card, no company, bound to no device. */
    Map<String, Object> newUser(String phone, Map<String, Object> inviter) {
        long id = store().nextId("users");
        long t = now();
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", id);
        card.put("company_id", NO_COMPANY);
        card.put("name", "");
        card.put("gs_name", "");
        card.put("job", "");
        card.put("avatar", "");
        card.put("tel", phone);
        card.put("wechat", "");
        card.put("email", "");
        card.put("address", "");
        card.put("desc", "");
        card.put("qr", "");
        card.put("latitude", "");
        card.put("longitude", "");
        card.put("plate_type", "");
        card.put("images", new ArrayList<String>());
        card.put("view", 0L);
        card.put("thumbs", 0L);
        card.put("status", 1L);
        card.put("create_time", t);
        card.put("update_time", t);
        store().insert("cards", card);

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("phone", phone);
        user.put("nickName", masked(phone));
        user.put("avatarUrl", "");
        user.put("unionid", "stub-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        user.put("openid", "");
        user.put("card_id", card.get("id"));
        user.put("company_id", NO_COMPANY);
        user.put("node_num", 0L);
        user.put("end_time", -1L);
        user.put("package_id", 0L);
        user.put("invite_code", inviteCode());
        user.put("pid", inviter == null ? 0L : inviter.get("id"));
        user.put("build_number", "");
        user.put("status", 1L);
        user.put("create_time", t);
        return store().insert("users", user);
    }

    private String inviteCode() {
        String code;
        do {
            code = String.format("%06X", random.nextInt(0x1000000));
        } while (store().find("users", "invite_code", code) != null);
        return code;
    }

    // ---- reply shapes (field types follow the beans: InfoBean, WxLoginBean, MineInfoBean) ----

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) {
            if (row.get(f) != null) {
                m.put(f, row.get(f));
            }
        }
        return m;
    }

    static final String UPLOADS = "http://upload.example/files/";

    /** [{id, path, path_thumb}] for image URLs (an uploaded file keeps its file id) (a String or a list of Strings). */
    static List<Map<String, Object>> pathList(Object urls) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        if (urls instanceof List) {
            list.addAll((List<?>) urls);
        } else if (urls != null && !String.valueOf(urls).isEmpty()) {
            list.add(urls);
        }
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            String url = String.valueOf(list.get(i));
            m.put("id", url.startsWith(UPLOADS) ? url.substring(UPLOADS.length()).split("/")[3] : String.valueOf(i + 1));
            m.put("path", String.valueOf(list.get(i)));
            m.put("path_thumb", String.valueOf(list.get(i)));
            out.add(m);
        }
        return out;
    }

    private static final String[] USER_FIELDS = {"id", "nickName", "avatarUrl", "phone", "unionid", "openid",
            "card_id", "company_id", "node_num", "end_time", "invite_code", "pid", "status", "package_id",
            "create_time"};
    private static final String[] CARD_FIELDS = {"id", "user_id", "company_id", "name", "gs_name", "job", "tel",
            "wechat", "email", "address", "desc", "qr", "latitude", "longitude", "plate_type", "view", "thumbs",
            "status", "create_time", "update_time"};
    private static final String[] COMPANY_FIELDS = {"id", "name", "short_name", "address", "admin_user",
            "operator", "end_time", "status", "status_text", "status_number", "staff_number", "package_id",
            "create_time"};

    static Map<String, Object> cardOf(Map<String, Object> user) {
        return store().find("cards", "id", Store.str(user, "card_id"));
    }

    static Map<String, Object> companyOf(Map<String, Object> user) {
        return store().find("companies", "id", Store.str(user, "company_id"));
    }

    /** InfoBean.data: card.avatar and company.logo are plain Strings there. */
    static Map<String, Object> infoData(Map<String, Object> user) {
        Map<String, Object> d = pick(user, USER_FIELDS);
        Map<String, Object> card = cardOf(user);
        Map<String, Object> company = companyOf(user);
        if (card != null) {
            Map<String, Object> c = pick(card, CARD_FIELDS);
            c.put("avatar", Store.str(card, "avatar"));
            c.put("end_time", user.get("end_time"));
            if (company != null) {
                c.put("gs_name", Store.str(company, "name"));
            }
            d.put("card", c);
            d.put("card_name", Store.str(card, "name"));
        }
        if (company != null) {
            Map<String, Object> c = pick(company, COMPANY_FIELDS);
            c.put("logo", Store.str(company, "logo"));
            d.put("company", c);
        }
        return d;
    }

    /** WxLoginBean.data: card.avatar and company.logo are lists of {id, path, path_thumb} there. */
    static Map<String, Object> wxLoginData(Map<String, Object> user) {
        Map<String, Object> d = pick(user, USER_FIELDS);
        Map<String, Object> card = cardOf(user);
        Map<String, Object> company = companyOf(user);
        if (card != null) {
            Map<String, Object> c = pick(card, CARD_FIELDS);
            c.put("avatar", pathList(card.get("avatar")));
            c.put("end_time", user.get("end_time"));
            d.put("card", c);
            d.put("card_name", Store.str(card, "name"));
        }
        if (company != null) {
            Map<String, Object> c = pick(company, COMPANY_FIELDS);
            c.put("logo", pathList(company.get("logo")));
            d.put("company", c);
        }
        return d;
    }

    /** MineInfoBean.data: the card with its owner's name, avatar, phone and membership end. */
    static Map<String, Object> mineInfo(Map<String, Object> card) {
        Map<String, Object> user = store().find("users", "id", Store.str(card, "user_id"));
        Map<String, Object> company = user == null ? null : companyOf(user);
        Map<String, Object> d = pick(card, CARD_FIELDS);
        d.remove("gs_name");
        d.remove("create_time");
        d.put("card_id", card.get("id"));
        d.put("count", card.getOrDefault("view", 0L));
        d.put("thumb_count", card.getOrDefault("thumbs", 0L));
        d.put("is_thumb", 0L);
        d.put("card_type", 1L);
        d.put("xphone", !Store.str(card, "xphone").isEmpty() || user == null ? Store.str(card, "xphone") : Store.str(user, "phone"));
        d.put("nickName", user == null ? "" : Store.str(user, "nickName"));
        d.put("avatarUrl", user == null ? "" : Store.str(user, "avatarUrl"));
        d.put("end_time", user == null ? -1L : user.get("end_time"));
        d.put("company_status", company == null ? 0L : Store.num(company, "status", 0));
        d.put("avatar", pathList(card.get("avatar")));
        d.put("images", pathList(card.get("images")));
        d.put("logo", pathList(company == null ? null : company.get("logo")));
        d.put("voice", new ArrayList<Object>());
        d.put("duration", "");
        d.put("extension_goods", new ArrayList<Object>());
        d.put("view_list", new ArrayList<Object>());
        return d;
    }

    static String md5(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, h));
    }
}
