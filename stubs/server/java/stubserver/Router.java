// Stand-in server (stubs/server): maps requests made to the app's servers (by host, path, path
// prefix, the HttpAPI "s" route or any predicate) to handlers. First match in registration order wins.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Router {

    public interface Handler {
        Response handle(Request req) throws Exception;
    }

    private static final class Entry {
        final Predicate<Request> when;
        final Handler handler;

        Entry(Predicate<Request> when, Handler handler) {
            this.when = when;
            this.handler = handler;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /** Any request matching the predicate. */
    public Router when(Predicate<Request> p, Handler h) {
        entries.add(new Entry(p, h));
        return this;
    }

    /** host (null = any host) and exact path (slashes normalised, case-insensitive). */
    public Router on(String host, String path, Handler h) {
        String p = Request.normalizePath(path);
        return when(r -> hostIs(r, host) && r.path.equalsIgnoreCase(p), h);
    }

    /** host (null = any host) and a path prefix (case-insensitive). */
    public Router prefix(String host, String pathPrefix, Handler h) {
        String p = pathPrefix.toLowerCase();
        return when(r -> hostIs(r, host) && r.path.toLowerCase().startsWith(p), h);
    }

    /** HttpAPI style: host (null = any), path /index.php and query s=route (case-insensitive). */
    public Router s(String host, String route, Handler h) {
        return when(r -> hostIs(r, host) && r.path.equalsIgnoreCase("/index.php")
                && route.equalsIgnoreCase(r.route()), h);
    }

    static boolean hostIs(Request r, String host) {
        return host == null || host.equalsIgnoreCase(r.host);
    }

    Handler find(Request r) {
        for (Entry e : entries) {
            if (e.when.test(r)) {
                return e.handler;
            }
        }
        return null;
    }
}
