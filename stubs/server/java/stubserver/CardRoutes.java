// Stand-in server (stubs/server): card preview, company timeline and the WeChat-bound phone login.
// server.example (HttpAPI, code 0): s=timeline/timeline/lists, thumb, comment, delete, edit, editCover (the
// company timeline, tables "timeline" and "timeline_covers").
// member.service.example (http.API, code 0): api/user/code (SMS code, printed like LoginRoutes does) and
// api/user/login (a known phone is that user, a new phone a new unpaid user).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers the company timeline and phone-code login calls from the shared Store. Each handler
 * reads request parameters, looks rows up by string keys and replies with Response.ok or
 * Response.fail(1, message). A timeline row keeps its own "thumbs" list of user ids and "comments"
 * list of maps, and thumb and comment change these lists on the row map that find returns.
 * timeline renders every row of a company through post, and all display names go through nameOf.
 * login accepts only a code that code stored for the same phone within LoginRoutes.CODE_TTL, so
 * code has to be called first.
 */
final class CardRoutes implements Routes {

    static final String H = "server.example";
    static final String M = "member.service.example";

    /**
     * Used only by code, to draw the six-digit login codes.
     */
    private final Random random = new Random();

    @Override
    public void register(Router r) {
        r.s(H, "timeline/timeline/lists", this::timeline);
        r.s(H, "timeline/timeline/thumb", this::thumb);
        r.s(H, "timeline/timeline/comment", this::comment);
        r.s(H, "timeline/timeline/delete", this::delete);
        r.s(H, "timeline/timeline/edit", this::addPost);
        r.s(H, "timeline/timeline/editCover", this::cover);
        r.on(M, "/api/user/code", this::code);
        r.on(M, "/api/user/login", this::login);
    }

    static Store store() {
        return StubServer.store();
    }

    // ---- timeline ----

    private Response timeline(Request req) {
        // Both parameters default to an empty string. An empty duid matches no thumb entry in
        // thumbIndex, so every post then reports is_thumb 0.
        String companyId = req.param("company_id", "");
        String me = req.param("duid", "");
        // company is null when no row has this id, but the response map is still built from it
        // field by field.
        Map<String, Object> company = store().find("companies", "id", companyId);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", Store.num(company, "id", 0));
        c.put("name", Store.str(company, "name"));
        c.put("address", Store.str(company, "address"));
        c.put("logo", LoginRoutes.pathList(company == null ? null : company.get("logo")));
        List<Map<String, Object>> posts = new ArrayList<>();
        List<Map<String, Object>> rows = store().select("timeline", p -> companyId.equals(Store.str(p, "company_id")));
        // Walks the matching rows from last to first, so posts come out in the reverse of the
        // order select returns them.
        for (int i = rows.size() - 1; i >= 0; i--) {
            posts.add(post(rows.get(i), me));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        // Everything is sent as one page. With 3 posts, total and per_page are both 3; with none,
        // per_page is still 1 rather than 0.
        list.put("current_page", 1L);
        list.put("last_page", 1L);
        list.put("total", (long) posts.size());
        list.put("per_page", (long) Math.max(posts.size(), 1));
        list.put("data", posts);
        Map<String, Object> cover = store().find("timeline_covers", "company_id", companyId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cover_image", LoginRoutes.pathList(cover == null ? null : cover.get("path")));
        d.put("company", c);
        d.put("list", list);
        return Response.ok(d);
    }

    /**
     * Builds one post for the client. Because list is called for "thumbs" and "comments", a stored
     * row that lacks either list gets an empty one written back into it.
     */
    private static Map<String, Object> post(Map<String, Object> row, String me) {
        Map<String, Object> author = store().find("users", "id", Store.str(row, "user_id"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", row.get("id"));
        p.put("company_id", row.get("company_id"));
        p.put("user_id", row.get("user_id"));
        p.put("content", Store.str(row, "content"));
        p.put("create_time", row.get("create_time"));
        // create_time is in seconds, so it is multiplied by 1000 for Date and formatted in the
        // JVM's default time zone.
        p.put("create_time2", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(Store.num(row, "create_time", 0) * 1000)));
        p.put("nickName", nameOf(author));
        String avatar = Store.str(author, "avatarUrl");
        // An author without avatarUrl gets a null avatar instead of a path list.
        p.put("avatar", avatar.isEmpty() ? null : LoginRoutes.pathList(avatar));
        p.put("images", LoginRoutes.pathList(row.get("images")));
        List<Map<String, Object>> thumb = new ArrayList<>();
        // Each thumbs entry is a user id, and the liker's name is looked up for each entry.
        for (Object uid : list(row, "thumbs")) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", uid);
            t.put("nickName", nameOf(store().find("users", "id", uid)));
            thumb.add(t);
        }
        p.put("thumb", thumb);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Object o : list(row, "comments")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> cm = (Map<String, Object>) o;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", cm.get("id"));
            m.put("nickName", nameOf(store().find("users", "id", Store.str(cm, "user_id"))));
            m.put("content", Store.str(cm, "content"));
            comments.add(m);
        }
        p.put("comment", comments);
        // is_thumb is 1 when the caller's duid is among the thumbs, else 0.
        p.put("is_thumb", thumbIndex(row, me) >= 0 ? 1L : 0L);
        return p;
    }

    /** The name on the user's card, else the user's nickname. */
    private static String nameOf(Map<String, Object> user) {
        // A null user is replaced with an empty map before cardOf is called. When the card has no
        // name, the user's nickName is used.
        String name = Store.str(LoginRoutes.cardOf(user == null ? new LinkedHashMap<>() : user), "name");
        return name.isEmpty() ? Store.str(user, "nickName") : name;
    }

    /**
     * Returns the live list under field. If the value is missing or not a List, a new empty
     * ArrayList is stored in row first, so adding to or removing from the result always changes
     * the row.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> row, String field) {
        Object v = row.get(field);
        if (!(v instanceof List)) {
            v = new ArrayList<Object>();
            row.put(field, v);
        }
        return (List<Object>) v;
    }

    /**
     * Runs each entry through Store.num, wrapped in a one-entry map with default -1, and compares
     * its decimal text with uid. An entry 7L against uid "7" gives "7" on both sides, so its index
     * is returned; -1 means no entry matched.
     */
    private static int thumbIndex(Map<String, Object> row, String uid) {
        List<Object> thumbs = list(row, "thumbs");
        for (int i = 0; i < thumbs.size(); i++) {
            if (uid.equals(String.valueOf(Store.num(Collections.<String, Object>singletonMap("v", thumbs.get(i)), "v", -1)))) {
                return i;
            }
        }
        return -1;
    }

    private Map<String, Object> postOf(Request req) {
        return store().find("timeline", "id", req.param("id", ""));
    }

    private Response thumb(Request req) {
        Map<String, Object> row = postOf(req);
        String me = req.param("duid", "");
        // A missing post and an unknown caller get the same failure message.
        if (row == null || store().find("users", "id", me) == null) {
            return Response.fail(1, "动态不存在");
        }
        // Toggles the like. A caller already in thumbs is removed at that index; otherwise the
        // caller's numeric id is appended, which is the form thumbIndex reads back.
        int i = thumbIndex(row, me);
        if (i >= 0) {
            list(row, "thumbs").remove(i);
        } else {
            list(row, "thumbs").add(Store.num(store().find("users", "id", me), "id", 0));
        }
        return Response.ok(null);
    }

    /**
     * Appends one comment map to the post's own comments list. content is stored as sent (an empty
     * string when absent), and user_id is the raw duid string.
     */
    private Response comment(Request req) {
        Map<String, Object> row = postOf(req);
        String me = req.param("duid", "");
        String content = req.param("content", "");
        if (row == null || store().find("users", "id", me) == null) {
            return Response.fail(1, "动态不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        // Ids come from the store's counter for "timeline_comments", although the comments are
        // kept inside the timeline rows.
        m.put("id", store().nextId("timeline_comments"));
        m.put("user_id", me);
        m.put("content", content);
        m.put("create_time", LoginRoutes.now());
        list(row, "comments").add(m);
        return Response.ok(null);
    }

    private Response delete(Request req) {
        Map<String, Object> row = postOf(req);
        // The company_id parameter must equal the row's company_id read as a string, so a post is
        // deleted only through its own company.
        if (row == null || !Store.str(row, "company_id").equals(req.param("company_id", ""))) {
            return Response.fail(1, "动态不存在");
        }
        store().table("timeline").remove(row);
        return Response.ok(null);
    }

    /**
     * Adds a post by a known user. images is a comma-separated list of file ids; each id is
     * trimmed and replaced by that file's url, and unknown ids are dropped, so "3, 9" with only
     * file 3 stored keeps one url.
     */
    private Response addPost(Request req) {
        Map<String, Object> user = store().find("users", "id", req.param("duid", ""));
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        String content = req.param("content", "");
        List<Object> images = new ArrayList<>();
        for (String id : req.param("images", "").split(",")) {
            Map<String, Object> file = store().find("files", "id", id.trim());
            if (file != null) {
                images.add(Store.str(file, "url"));
            }
        }
        // A post needs text or at least one resolved image; otherwise it is rejected before
        // anything is stored.
        if (content.isEmpty() && images.isEmpty()) {
            return Response.fail(1, "请选择发布内容");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        // company_id is stored as Store.num's reading of the parameter (default 0), while timeline
        // and delete compare it through Store.str.
        row.put("company_id", Store.num(Collections.<String, Object>singletonMap("v", req.param("company_id", "")), "v", 0));
        row.put("user_id", user.get("id"));
        row.put("card_id", req.param("card_id", ""));
        row.put("title", req.param("title", ""));
        row.put("content", content);
        row.put("images", images);
        row.put("thumbs", new ArrayList<Object>());
        row.put("comments", new ArrayList<Object>());
        row.put("create_time", LoginRoutes.now());
        store().insert("timeline", row);
        return Response.ok(null);
    }

    /**
     * Keeps one cover per company. Both the file and the caller must exist; then the company's
     * timeline_covers row is updated, or a new one is inserted.
     */
    private Response cover(Request req) {
        Map<String, Object> file = store().find("files", "id", req.param("cover_image", ""));
        String companyId = req.param("company_id", "");
        if (file == null || store().find("users", "id", req.param("duid", "")) == null) {
            return Response.fail(1, "图片不存在");
        }
        Map<String, Object> row = store().find("timeline_covers", "company_id", companyId);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("company_id", companyId);
            store().insert("timeline_covers", row);
        }
        row.put("file_id", file.get("id"));
        row.put("path", Store.str(file, "url"));
        return Response.ok(null);
    }

    // ---- http.API phone login ----

    private Response code(Request req) {
        String phone = req.param("phone", "").trim();
        // Accepts exactly eleven digits starting with 1.
        if (!phone.matches("1\\d{10}")) {
            return Response.fail(1, "手机号格式不正确");
        }
        // %06d pads with leading zeros, so a draw of 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        // Earlier codes for this phone are removed first, so the find in login sees only the
        // newest one.
        for (Iterator<Map<String, Object>> it = store().table("sms_codes").iterator(); it.hasNext(); ) {
            if (phone.equals(Store.str(it.next(), "phone"))) {
                it.remove();
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("code", code);
        row.put("from", "type" + req.param("type", ""));
        row.put("time", LoginRoutes.now());
        store().insert("sms_codes", row);
        // Besides the stored row, the code is only put in the system property "stub.sms.<phone>"
        // and logged.
        System.setProperty("stub.sms." + phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return Response.ok(null);
    }

    private Response login(Request req) {
        String phone = req.param("phone", "").trim();
        String code = req.param("code", "").trim();
        Map<String, Object> sms = store().find("sms_codes", "phone", phone);
        // Fails when no code was stored, the code differs, or it has expired. With time 1000 and
        // CODE_TTL 300, the code is accepted at now 1300 and refused at 1301. The stored code is
        // not removed on success, so it stays usable until it expires.
        if (sms == null || !code.equals(Store.str(sms, "code"))
                || Store.num(sms, "time", 0) + LoginRoutes.CODE_TTL < LoginRoutes.now()) {
            return Response.fail(1, "验证码错误");
        }
        Map<String, Object> user = store().find("users", "phone", phone);
        if (user == null) {
            // An unknown phone creates a new user through LoginRoutes.newUser with a null second
            // argument.
            user = new LoginRoutes().newUser(phone, null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", user.get("id"));
        // cn_name uses nameOf, so the card's name wins over the nickname.
        d.put("cn_name", nameOf(user));
        d.put("mobile", phone);
        d.put("img_url", Store.str(user, "avatarUrl"));
        d.put("unionid", Store.str(user, "unionid"));
        d.put("card_id", user.get("card_id"));
        return Response.ok(d);
    }
}
