// Stand-in server (stubs/server): a reply from the stand-in for the app's servers, with helpers
// for the two JSON envelopes the app reads (integer code 0: HttpAPI/XjAPI; string code "0": PhoneAPI).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Response {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Response json(Object value) {
        return json(200, value);
    }

    public static Response text(int status, String contentType, String text) {
        return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response html(String html) {
        return text(200, "text/html; charset=utf-8", html);
    }

    public static Response notFound(String what) {
        return json(404, envelope(404, "no route: " + what, null));
    }

    /** HttpAPI / XjAPI success: {"code":0,"msg":"ok","message":"ok","data":data}. */
    public static Response ok(Object data) {
        return json(envelope(0, "ok", data));
    }

    /** HttpAPI / XjAPI failure: integer code, msg and message. */
    public static Response fail(int code, String msg) {
        return json(envelope(code, msg, null));
    }

    /** PhoneAPI success: {"code":"0",...}. */
    public static Response ok1(Object data) {
        return json(envelope("0", "ok", data));
    }

    /** PhoneAPI failure: string code, msg and message. */
    public static Response fail1(String code, String msg) {
        return json(envelope(code, msg, null));
    }

    public static Map<String, Object> envelope(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("message", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }
}
