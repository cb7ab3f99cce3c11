// Stand-in server (stubs/server): the SMS helper routes of the stand-in for the app's servers.
// api.service.example (XjAPI, code 0): supply/Node/lst|add|edit|del (a user's SMS templates; a new
// or changed template waits for review, state 2; an approved one, state 1, can't be changed),
// supply/Node/send (sends an approved template to comma-separated mobiles, one SMS of the user's
// node_num each), supply/Node/sendlst (the user's sent SMS), supply/Node/model (the SMS packages),
// supply/Pay/alipaying (an Alipay order for a package). pay.host.example: supply/Pay/opening (a
// WeChat Pay order). Orders stay unpaid: nothing here pays them or adds to node_num.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class SmsRoutes implements Routes {

    static final String X = "api.service.example";
    static final String PAY = "pay.host.example";

    @Override
    public void register(Router r) {
        r.on(X, "/supply/Node/lst", this::list);
        r.on(X, "/supply/Node/add", this::add);
        r.on(X, "/supply/Node/edit", this::edit);
        r.on(X, "/supply/Node/del", this::delete);
        r.on(X, "/supply/Node/send", this::send);
        r.on(X, "/supply/Node/sendlst", this::sent);
        r.on(X, "/supply/Node/model", this::packages);
        r.on(X, "/supply/Pay/alipaying", this::alipay);
        r.on(PAY, "/supply/Pay/opening", this::wechatPay);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> user(Request req) {
        return store().find("users", "id", req.param("uid", ""));
    }

    /** The rows of uid in the table, newest first, as the page asked for. */
    private static List<Map<String, Object>> pageOf(Request req, String table, String uid) {
        List<Map<String, Object>> rows = store().select(table, row -> uid.equals(Store.str(row, "uid")));
        Collections.reverse(rows);
        return Store.page(rows, req.intParam("page", 1), req.intParam("page_size", 10));
    }

    /** The template id of the request when it belongs to the user, else null. */
    private static Map<String, Object> ownTemplate(Request req, Map<String, Object> user, String idParam) {
        Map<String, Object> t = store().find("sms_templates", "id", req.param(idParam, ""));
        return t != null && Store.str(t, "uid").equals(Store.str(user, "id")) ? t : null;
    }

    private Response list(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        return Response.ok(pageOf(req, "sms_templates", Store.str(user, "id")));
    }

    /** title, desc and company of the request, or the name of the first one missing. */
    private static String missing(Request req) {
        String[][] fields = {{"title", "标题不得为空"}, {"desc", "内容不得为空"}, {"company", "公司名不得为空"}};
        for (String[] f : fields) {
            if (req.param(f[0], "").trim().isEmpty()) {
                return f[1];
            }
        }
        return null;
    }

    private Response add(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        String missing = missing(req);
        if (missing != null) {
            return Response.fail(1, missing);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("uid", user.get("id"));
        t.put("title", req.param("title"));
        t.put("desc", req.param("desc"));
        t.put("company", req.param("company"));
        t.put("state", 2L);
        t.put("reason", "");
        t.put("created_at", now());
        t.put("updated_at", now());
        store().insert("sms_templates", t);
        return Response.ok(null);
    }

    private Response edit(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        Map<String, Object> t = ownTemplate(req, user, "id");
        if (t == null) {
            return Response.fail(1, "模板不存在");
        }
        if (Store.num(t, "state", 0) == 1) {
            return Response.fail(1, "该模板信息已审核，无法修改！");
        }
        String missing = missing(req);
        if (missing != null) {
            return Response.fail(1, missing);
        }
        t.put("title", req.param("title"));
        t.put("desc", req.param("desc"));
        t.put("company", req.param("company"));
        t.put("state", 2L);
        t.put("reason", "");
        t.put("updated_at", now());
        return Response.ok(null);
    }

    private Response delete(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        Map<String, Object> t = ownTemplate(req, user, "id");
        if (t == null) {
            return Response.fail(1, "模板不存在");
        }
        store().table("sms_templates").remove(t);
        return Response.ok(null);
    }

    /** One SMS per mobile, each paid from the user's node_num. */
    private Response send(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        Map<String, Object> t = ownTemplate(req, user, "nodeid");
        if (t == null) {
            return Response.fail(1, "模板不存在");
        }
        if (Store.num(t, "state", 0) != 1) {
            return Response.fail(1, "该模板未通过审核，无法发送");
        }
        List<String> mobiles = new ArrayList<>();
        for (String m : req.param("mobile", "").split(",")) {
            if (!m.trim().isEmpty()) {
                mobiles.add(m.trim());
            }
        }
        if (mobiles.isEmpty()) {
            return Response.fail(1, "请选择手机号");
        }
        for (String m : mobiles) {
            if (!m.matches("1\\d{10}")) {
                return Response.fail(1, "手机号格式不正确：" + m);
            }
        }
        long left = Store.num(user, "node_num", 0);
        if (mobiles.size() > left) {
            return Response.fail(1, "短信余量不足（剩余" + left + "条），请先购买短信套餐");
        }
        // No SMS is delivered here: each mobile only gets a sms_sends row with send_status 1,
        // after node_num has been lowered by the number of mobiles, so once the checks pass a send
        // reports success.
        user.put("node_num", left - mobiles.size());
        String content = "【" + Store.str(t, "company") + "】" + Store.str(t, "desc");
        for (String m : mobiles) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("uid", user.get("id"));
            s.put("node_id", t.get("id"));
            s.put("title", t.get("title"));
            s.put("company", t.get("company"));
            s.put("phone", m);
            s.put("content", content);
            s.put("send_status", 1L);
            s.put("created_at", now());
            store().insert("sms_sends", s);
        }
        return Response.ok(null);
    }

    private Response sent(Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return Response.fail(1, "用户不存在");
        }
        return Response.ok(pageOf(req, "sms_sends", Store.str(user, "id")));
    }

    private Response packages(Request req) {
        if (user(req) == null) {
            return Response.fail(1, "用户不存在");
        }
        return Response.ok(store().table("sms_packages"));
    }

    /** An unpaid order of the user for the package, or null when either is unknown. */
    private static Map<String, Object> order(Request req, String payType) {
        Map<String, Object> user = user(req);
        Map<String, Object> pack = store().find("sms_packages", "id", req.param("packid", ""));
        if (user == null || pack == null) {
            return null;
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("uid", user.get("id"));
        o.put("packid", pack.get("id"));
        o.put("num", pack.get("num"));
        o.put("money", Store.str(pack, "money"));
        o.put("pay_type", payType);
        o.put("orderid", "SMS" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        o.put("status", 0L);
        o.put("created_at", now());
        return store().insert("sms_orders", o);
    }

    private Response alipay(Request req) {
        Map<String, Object> o = order(req, "alipay");
        if (o == null) {
            return Response.fail(1, "套餐不存在");
        }
        // The order string carries the fixed app_id stub and no sign or sign_type parameter,
        // unlike the signed order string that an Alipay app payment takes, so it only has the
        // shape of a payment request.
        return Response.ok("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderid")
                + "&total_amount=" + o.get("money") + "&subject=SMS");
    }

    /** PayBean: {code, message, data:{appid, partnerid, prepayid, package, noncestr, timestamp, sign, ...}}. */
    private Response wechatPay(Request req) {
        Map<String, Object> o = order(req, "wechat");
        if (o == null) {
            return Response.json(Response.envelope(0, "套餐不存在", null));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", 1L);
        d.put("money", o.get("money"));
        d.put("timestamp", System.currentTimeMillis() / 1000);
        d.put("prepayid", "wx" + o.get("orderid"));
        // appid, partnerid and sign are fixed placeholders, and prepayid is built from the local
        // orderid rather than issued by WeChat Pay, so the data has the fields of a payment
        // request but no valid signature.
        d.put("appid", "stub-appid");
        d.put("partnerid", "stub-partner");
        d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        d.put("sign", "stub-sign");
        d.put("package", "Sign=WXPay");
        d.put("orderid", o.get("orderid"));
        return Response.json(Response.envelope(1, "订单生成成功", d));
    }
}
