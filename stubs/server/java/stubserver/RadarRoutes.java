// Stand-in server (stubs/server): the leads and customers routes of the stand-in for the app's
// servers (server.example, HttpAPI, code 0). Tables: radar_clients (a card's customers, label_ids),
// radar_visits (what a visitor did on a card: event_name, move, module, time), radar_follows (follow
// notes), radar_labels (a card's label groups), config_follow_words (the follow-note phrases that
// MineRoutes' base/config/configV2 hands out), assistant_posts (member.service.example
// cardapi/user/assistant_detail).
// Times are unix seconds in the tables and "yyyy-MM-dd HH:mm:ss" text in the replies.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RadarRoutes implements Routes {

    private static final String H = "server.example";
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 86400;
    private static final String[] CLIENT_FIELDS = {"id", "u_card_id", "c_card_id", "c_uid", "nick_name", "nickName",
            "person_avatar", "tel", "sex", "email", "company_name", "position", "address", "birthday", "status",
            "is_stra", "come_from"};
    private static final String[] EDITABLE = {"is_stra", "status", "nick_name", "tel", "sex", "email", "company_name",
            "position", "address", "birthday"};

    @Override
    public void register(Router r) {
        r.s(H, "radar/radar_user/clientList", this::clientList);
        r.s(H, "radar/radar_user/info", this::info);
        r.s(H, "radar/radar_user/updateInfo", this::updateInfo);
        r.s(H, "radar/radar_user/followList", this::followList);
        r.s(H, "radar/radar_user/addFollow", this::addFollow);
        r.s(H, "radar/radar_user/aiReport", this::aiReport);
        r.s(H, "radar/radar/timeStatis", this::timeStatis);
        r.s(H, "radar/radar_label/getList", this::labelList);
        r.s(H, "radar/radar_label/updateLabel", this::updateLabel);
        r.s(H, "radar/radar_label/deleteLabel", this::deleteLabel);
        r.s(H, "radar/radar_label/updateClientLabel", this::updateClientLabel);
        r.on("member.service.example", "/cardapi/user/assistant_detail", this::assistantDetail);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000));
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, int page) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", rows.size());
        d.put("per_page", PAGE_SIZE);
        d.put("current_page", page);
        d.put("last_page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        d.put("data", Store.page(rows, page, PAGE_SIZE));
        return d;
    }

    private static String txt(Object v) {
        return Store.str(java.util.Collections.singletonMap("v", v), "v");
    }

    private static long num(Object v) {
        return Store.num(java.util.Collections.singletonMap("v", v), "v", 0);
    }

    private static boolean same(Map<String, Object> row, String field, String value) {
        return Store.str(row, field).equals(value);
    }

    // ---- customers ----

    private static List<Map<String, Object>> visitsOf(Map<String, Object> client) {
        return store().select("radar_visits", v -> same(v, "u_card_id", Store.str(client, "u_card_id"))
                && same(v, "c_uid", Store.str(client, "c_uid")));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> labelIds(Map<String, Object> client) {
        Object ids = client.get("label_ids");
        if (!(ids instanceof List)) {
            ids = new ArrayList<Object>();
            client.put("label_ids", ids);
        }
        return (List<Object>) ids;
    }

    private static boolean hasLabel(Map<String, Object> client, String labelId) {
        for (Object id : labelIds(client)) {
            if (txt(id).equals(labelId)) {
                return true;
            }
        }
        return false;
    }

    /** A customer row as CustomListBean / SelectCustomBean / CustomDetailBean read it. */
    private static Map<String, Object> clientRow(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : CLIENT_FIELDS) {
            m.put(f, f.equals("status") || f.equals("is_stra") || f.endsWith("id") ? Store.num(c, f, 0) : Store.str(c, f));
        }
        long created = Store.num(c, "create_time", now());
        long last = 0;
        List<Map<String, Object>> visits = visitsOf(c);
        for (Map<String, Object> v : visits) {
            last = Math.max(last, Store.num(v, "time", 0));
        }
        m.put("create_time", time(created));
        m.put("days", (now() - created) / DAY + 1);
        m.put("count", visits.size());
        m.put("last_time", last == 0 ? "" : time(last));
        m.put("last", last);
        return m;
    }

    /** page, u_card_id, keyword (name or phone), order_type (0 newest, 1 last active, 2 most active), label_id. */
    private Response clientList(Request req) {
        String card = req.param("u_card_id", "");
        String keyword = req.param("keyword", "").trim();
        String label = req.param("label_id", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store().select("radar_clients", c -> same(c, "u_card_id", card))) {
            if ((keyword.isEmpty() || Store.str(c, "nick_name").contains(keyword) || Store.str(c, "tel").contains(keyword))
                    && (label.isEmpty() || hasLabel(c, label))) {
                rows.add(clientRow(c));
            }
        }
        String order = req.param("order_type", "0");
        Comparator<Map<String, Object>> by = Comparator.comparingLong(m -> Store.num(m, "id", 0));
        if (order.equals("1")) {
            by = Comparator.comparingLong(m -> Store.num(m, "last", 0));
        } else if (order.equals("2")) {
            by = Comparator.comparingLong(m -> Store.num(m, "count", 0));
        }
        rows.sort(by.reversed());
        return Response.ok(paged(rows, req.intParam("page", 1)));
    }

    private static Map<String, Object> client(Request req, String idParam) {
        Map<String, Object> c = store().find("radar_clients", "id", req.param(idParam, ""));
        return c != null && same(c, "u_card_id", req.param(idParam.equals("id") ? "u_card_id" : "card_id", "")) ? c : null;
    }

    /** The customer c_uid / c_card_id of the card u_card_id, with its labels. */
    private Response info(Request req) {
        Map<String, Object> c = null;
        for (Map<String, Object> row : store().select("radar_clients", row -> same(row, "u_card_id", req.param("u_card_id", ""))
                && same(row, "c_uid", req.param("c_uid", "")) && same(row, "c_card_id", req.param("c_card_id", "")))) {
            c = row;
        }
        if (c == null) {
            return Response.fail(1, "客户不存在");
        }
        Map<String, Object> d = clientRow(c);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Object id : labelIds(c)) {
            Map<String, Object> label = store().find("radar_labels", "id", id);
            if (label != null) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", label.get("id"));
                l.put("name", label.get("name"));
                labels.add(l);
            }
        }
        d.put("labels", labels);
        return Response.ok(d);
    }

    /** id, u_card_id and any of the editable fields sent. */
    private Response updateInfo(Request req) {
        Map<String, Object> c = client(req, "id");
        if (c == null) {
            return Response.fail(1, "客户不存在");
        }
        for (String f : EDITABLE) {
            String v = req.query.get(f);
            if (v != null) {
                c.put(f, f.equals("status") || f.equals("is_stra") ? (Object) num(v) : v);
            }
        }
        return Response.ok(null);
    }

    private Response followList(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : store().select("radar_follows", f -> same(f, "u_card_id", req.param("u_card_id", ""))
                && same(f, "c_uid", req.param("c_uid", "")) && same(f, "c_card_id", req.param("c_card_id", "")))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.get("id"));
            m.put("create_time", time(Store.num(f, "time", 0)));
            m.put("content", Store.str(f, "content"));
            m.put("content2", "跟进记录");
            rows.add(0, m);
        }
        return Response.ok(paged(rows, req.intParam("page", 1)));
    }

    /** id (customer), u_card_id, c_uid, c_card_id, content (the raw query cuts it at "&"/"#"). */
    private Response addFollow(Request req) {
        Map<String, Object> c = client(req, "id");
        if (c == null || !same(c, "c_uid", req.param("c_uid", "")) || !same(c, "c_card_id", req.param("c_card_id", ""))) {
            return Response.fail(1, "客户不存在");
        }
        String content = req.query.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return Response.fail(1, "请输入跟进内容");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("client_id", c.get("id"));
        f.put("u_card_id", c.get("u_card_id"));
        f.put("c_uid", c.get("c_uid"));
        f.put("c_card_id", c.get("c_card_id"));
        f.put("content", content);
        f.put("time", now());
        store().insert("radar_follows", f);
        c.put("status", Math.max(2, Store.num(c, "status", 2)));
        return Response.ok(null);
    }

    // ---- visits ----

    /** The first second of the window: day 0 all, 1 today, 2 seven days, 3 thirty days. */
    private static long since(int day) {
        long today = now() - (now() + 8 * 3600) % DAY;
        return day == 1 ? today : day == 2 ? today - 6 * DAY : day == 3 ? today - 29 * DAY : 0;
    }

    /** card_id; optional c_card_id + c_uid (one visitor), eventname, day; newest first. */
    private Response timeStatis(Request req) {
        String event = req.param("eventname", "");
        String cuid = req.param("c_uid", "");
        long from = since(req.intParam("day", 0));
        List<Map<String, Object>> visits = store().select("radar_visits", v -> same(v, "u_card_id", req.param("card_id", ""))
                && (cuid.isEmpty() || same(v, "c_uid", cuid)) && (event.isEmpty() || same(v, "event_name", event))
                && Store.num(v, "time", 0) >= from);
        visits.sort(Comparator.comparingLong((Map<String, Object> v) -> Store.num(v, "time", 0)).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> v : visits) {
            long t = Store.num(v, "time", 0);
            long nth = store().select("radar_visits", o -> same(o, "u_card_id", Store.str(v, "u_card_id"))
                    && same(o, "c_uid", Store.str(v, "c_uid")) && same(o, "event_name", Store.str(v, "event_name"))
                    && Store.num(o, "time", 0) <= t).size();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[] {"id", "u_card_id", "event_name", "module", "move", "nick_name", "person_avatar"}) {
                m.put(f, f.endsWith("id") ? (Object) Store.num(v, f, 0) : Store.str(v, f));
            }
            m.put("obj_card_id", Store.num(v, "c_card_id", 0));
            m.put("obj_uid", Store.num(v, "c_uid", 0));
            m.put("update_time", time(t));
            m.put("time", time(t).substring(11, 16));
            List<String> words = new ArrayList<>();
            for (Object w : new Object[] {"", v.get("nick_name"), "第", nth, "次", v.get("move"), v.get("module")}) {
                words.add(String.valueOf(w));
            }
            m.put("word_tech", words);
            rows.add(m);
        }
        return Response.ok(paged(rows, req.intParam("page", 1)));
    }

    /** u_card_id, day (0 today, 1 seven days, 2 thirty days, 3 all). */
    private Response aiReport(Request req) {
        String card = req.param("u_card_id", "");
        int day = req.intParam("day", 0);
        long from = since(day == 3 ? 0 : day + 1);
        List<Map<String, Object>> visits = store().select("radar_visits", v -> same(v, "u_card_id", card)
                && Store.num(v, "time", 0) >= from);
        List<Map<String, Object>> clients = store().select("radar_clients", c -> same(c, "u_card_id", card));
        Map<String, Integer> events = new LinkedHashMap<>();
        Map<String, Integer> modules = new LinkedHashMap<>();
        Map<String, Integer> days = new LinkedHashMap<>();
        for (String m : new String[] {"名片", "商品"}) {
            modules.put(m, 0);
        }
        for (Map<String, Object> v : visits) {
            events.merge(Store.str(v, "move") + Store.str(v, "module"), 1, Integer::sum);
            modules.merge(Store.str(v, "module"), 1, Integer::sum);
            days.merge(time(Store.num(v, "time", 0)).substring(5, 10), 1, Integer::sum);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> ev = new ArrayList<>();
        for (Map.Entry<String, Integer> e : events.entrySet()) {
            ev.add(item("title", e.getKey(), "count", e.getValue()));
        }
        d.put("events", ev);
        int following = 0;
        int deals = 0;
        for (Map<String, Object> c : clients) {
            following += Store.num(c, "status", 0) == 2 ? 1 : 0;
            deals += Store.num(c, "status", 0) == 3 ? 1 : 0;
        }
        d.put("funnel", list(item("name", "客户", "value", clients.size()), item("name", "跟进", "value", following),
                item("name", "成交", "value", deals)));
        d.put("interest", list(item("name", "名片", "value", modules.get("名片")), item("name", "商品", "value", modules.get("商品"))));
        d.put("hudong", list(item("name", "复制微信", "value", events.getOrDefault("复制了微信", 0)),
                item("name", "查看名片", "value", events.getOrDefault("查看了名片", 0))));
        List<Map<String, Object>> active = new ArrayList<>();
        new java.util.TreeMap<>(days).forEach((k, n) -> active.add(item("name", k, "value", n)));
        d.put("active", active);
        return Response.ok(d);
    }

    private static Map<String, Object> item(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    @SafeVarargs
    private static List<Map<String, Object>> list(Map<String, Object>... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    // ---- labels ----

    private Response labelList(Request req) {
        String card = req.param("card_id", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : store().select("radar_labels", l -> same(l, "card_id", card))) {
            String id = Store.str(l, "id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.get("id"));
            m.put("card_id", Store.num(l, "card_id", 0));
            m.put("name", Store.str(l, "name"));
            m.put("clients", store().select("radar_clients", c -> same(c, "u_card_id", card) && hasLabel(c, id)).size());
            rows.add(m);
        }
        return Response.ok(rows);
    }

    /** card_id, id ("" = new), name, peoples (customer ids "1,2"): the group holds exactly those customers. */
    private Response updateLabel(Request req) {
        String card = req.param("card_id", "");
        String name = req.query.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return Response.fail(1, "请输入标签名称");
        }
        Map<String, Object> label = store().find("radar_labels", "id", req.param("id", ""));
        if (label == null || !same(label, "card_id", card)) {
            label = new LinkedHashMap<>();
            label.put("card_id", num(card));
            store().insert("radar_labels", label);
        }
        label.put("name", name);
        String id = Store.str(label, "id");
        List<String> peoples = java.util.Arrays.asList(req.param("peoples", "").split(","));
        for (Map<String, Object> c : store().select("radar_clients", c -> same(c, "u_card_id", card))) {
            labelIds(c).removeIf(x -> txt(x).equals(id));
            if (peoples.contains(Store.str(c, "id"))) {
                labelIds(c).add(label.get("id"));
            }
        }
        return Response.ok(null);
    }

    private Response deleteLabel(Request req) {
        Map<String, Object> label = store().find("radar_labels", "id", req.param("id", ""));
        if (label == null || !same(label, "card_id", req.param("card_id", ""))) {
            return Response.fail(1, "标签不存在");
        }
        String id = Store.str(label, "id");
        store().delete("radar_labels", id);
        for (Map<String, Object> c : store().table("radar_clients")) {
            labelIds(c).removeIf(x -> txt(x).equals(id));
        }
        return Response.ok(null);
    }

    /** client_id, card_id, label_ids ("4,9" or ""): the customer's labels become exactly those. */
    private Response updateClientLabel(Request req) {
        Map<String, Object> c = client(req, "client_id");
        if (c == null) {
            return Response.fail(1, "客户不存在");
        }
        labelIds(c).clear();
        for (String id : req.param("label_ids", "").split(",")) {
            Map<String, Object> label = store().find("radar_labels", "id", id.trim());
            if (label != null && same(label, "card_id", req.param("card_id", ""))) {
                labelIds(c).add(label.get("id"));
            }
        }
        return Response.ok(null);
    }

    // ---- configuration and assistant posts ----

    private Response assistantDetail(Request req) {
        Map<String, Object> post = store().find("assistant_posts", "id", req.param("id", ""));
        return post == null ? Response.fail(1, "素材不存在") : Response.ok(post);
    }
}
