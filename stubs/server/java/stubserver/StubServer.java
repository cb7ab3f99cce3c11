// Stand-in server (stubs/server): stands in for every server the app calls (server.example,
// api.example, api.service.example, upload.example, the https hosts, ...). It is the HTTP proxy the
// app's JVM is pointed at (http(s).proxyHost/Port): plain requests are answered by Host and path,
// CONNECT to the https hosts is answered by terminating TLS with the build-time certificate.
// Routes live in modules (Modules.java), data in Store (seeded from the files in stubs/server/seed).
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {

    private static final String PASSWORD = "changeit";

    private static Router router;
    private static SSLSocketFactory tls;
    private static final AtomicInteger busy = new AtomicInteger();
    private static volatile long lastAnswer;

    private StubServer() {
    }

    /**
     * Starts the server once per JVM and points the JVM's http/https proxy at it; returns the port.
     * Binds 127.0.0.1 on a free port (or System property stub.server.bind.port). Seed: System
     * property stub.seed (default stubs/server/seed: every file in it); keystore: stub.keystore (default
     * target/stub-tls/server.p12). When javax.net.ssl.trustStore is unset and stub.truststore
     * (default target/stub-tls/trust.p12) exists, that trust store is made the JVM's.
     */
    public static synchronized int start() {
        String running = System.getProperty("stub.server.port");
        if (running != null) {
            return Integer.parseInt(running);
        }
        try {
            Store store = Store.shared();
            synchronized (store.lock()) {
                try (Stream<Path> seeds = Files.list(Paths.get(System.getProperty("stub.seed", "stubs/server/seed")))) {
                    for (Path seed : (Iterable<Path>) seeds.sorted()::iterator) {
                        store.load(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
                    }
                }
            }
            Router r = new Router();
            for (Routes m : Modules.all()) {
                m.register(r);
            }
            router = r;
            tls = loadTls();
            useTrustStore();
            ServerSocket ss = new ServerSocket();
            ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"),
                    Integer.getInteger("stub.server.bind.port", 0)));
            int port = ss.getLocalPort();
            Thread t = new Thread(() -> acceptLoop(ss), "stub-server");
            t.setDaemon(true);
            t.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(port));
            System.setProperty("stub.server.port", String.valueOf(port));
            System.out.println("[stub] server on 127.0.0.1:" + port + (tls == null ? " (no TLS keystore)" : ""));
            return port;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** True when no request is being answered and none was answered in the last ms milliseconds. */
    public static boolean quiet(long ms) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswer >= ms;
    }

    /** The last SMS code the stand-in gateway issued for this phone, or null. */
    public static String lastSmsCode(String phone) {
        return System.getProperty("stub.sms." + phone);
    }

    /** The server's data (the same in every class loader); hold store().lock() while using it. */
    public static Store store() {
        return Store.shared();
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    // ---- connections ----

    private static void acceptLoop(ServerSocket ss) {
        while (true) {
            try {
                Socket s = ss.accept();
                Thread t = new Thread(() -> serve(s), "stub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                log("accept failed: " + e);
                return;
            }
        }
    }

    private static void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = new BufferedOutputStream(sock.getOutputStream());
            serveHttp(sock, in, out, "http", null);
        } catch (IOException e) {
            // client went away
        }
    }

    /** Serves requests on one connection until it closes; a CONNECT switches it to TLS. */
    private static void serveHttp(Socket sock, InputStream in, OutputStream out, String scheme,
                                  String tunnelHost) throws IOException {
        while (true) {
            String requestLine = Request.readLine(in);
            if (requestLine == null) {
                return;
            }
            if (requestLine.isEmpty()) {
                continue;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 3) {
                return;
            }
            String method = parts[0].toUpperCase(Locale.ROOT);
            String target = parts[1];
            boolean http10 = parts[2].equals("HTTP/1.0");
            Map<String, String> headers = Request.readHeaders(in);

            if (method.equals("CONNECT")) {
                String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
                if (tls == null) {
                    log("CONNECT " + target + " -> 502 (no keystore)");
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    return;
                }
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // the client sends nothing more before this reply, so no bytes wait in `in`
                SSLSocket ssl = (SSLSocket) tls.createSocket(sock, host, sock.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                serveHttp(ssl, new BufferedInputStream(ssl.getInputStream()),
                        new BufferedOutputStream(ssl.getOutputStream()), "https", host.toLowerCase(Locale.ROOT));
                return;
            }

            byte[] body = Request.readBody(in, headers);
            String host;
            int port;
            String path;
            String query;
            String h;
            String rest;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                // absolute form (proxy request); split by hand: the app's raw query may hold
                // characters java.net.URI refuses
                String afterScheme = target.substring(target.indexOf("://") + 3);
                int slash = afterScheme.length();
                for (int i = 0; i < afterScheme.length(); i++) {
                    char c = afterScheme.charAt(i);
                    if (c == '/' || c == '?') {
                        slash = i;
                        break;
                    }
                }
                h = afterScheme.substring(0, slash);
                rest = afterScheme.substring(slash);
            } else {
                h = headers.containsKey("host") ? headers.get("host") : (tunnelHost == null ? "" : tunnelHost);
                rest = target;
            }
            int colon = h.lastIndexOf(':');
            host = colon > 0 && !h.endsWith("]") ? h.substring(0, colon) : h;
            port = colon > 0 && !h.endsWith("]") ? parsePort(h.substring(colon + 1)) : -1;
            int q = rest.indexOf('?');
            path = q < 0 ? rest : rest.substring(0, q);
            query = q < 0 ? null : rest.substring(q + 1);
            if (port < 0) {
                port = scheme.equals("https") ? 443 : 80;
            }
            Request req = new Request(method, scheme, host == null ? "" : host.toLowerCase(Locale.ROOT),
                    port, path, query, headers, body);
            String conn = headers.getOrDefault("connection", headers.getOrDefault("proxy-connection", ""))
                    .toLowerCase(Locale.ROOT);
            boolean keepAlive = http10 ? conn.contains("keep-alive") : !conn.contains("close");
            busy.incrementAndGet();
            try {
                Response resp = dispatch(req);
                StringBuilder head = new StringBuilder();
                head.append("HTTP/1.1 ").append(resp.status).append(' ').append(reason(resp.status)).append("\r\n");
                head.append("Content-Type: ").append(resp.contentType).append("\r\n");
                head.append("Content-Length: ").append(resp.body.length).append("\r\n");
                for (Map.Entry<String, String> e : resp.headers.entrySet()) {
                    head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
                }
                head.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (!method.equals("HEAD")) {
                    out.write(resp.body);
                }
                out.flush();
            } finally {
                lastAnswer = System.currentTimeMillis();
                busy.decrementAndGet();
            }
            if (!keepAlive) {
                return;
            }
        }
    }

    /** A GET with Range: bytes=from-[to] gets that part of a 200 reply as 206, as a file server answers. */
    private static Response ranged(Request req, Response resp) {
        String range = req.headers.get("range");
        if (!req.method.equals("GET") || resp.status != 200 || range == null || !range.matches("bytes=\\d+-\\d*")) {
            return resp;
        }
        String[] r = range.substring(6).split("-", -1);
        long from = Long.parseLong(r[0]);
        long to = r[1].isEmpty() ? resp.body.length - 1 : Math.min(Long.parseLong(r[1]), resp.body.length - 1);
        if (from > to) {
            return resp;
        }
        Response part = new Response(206, resp.contentType, Arrays.copyOfRange(resp.body, (int) from, (int) to + 1));
        part.headers.putAll(resp.headers);
        return part.header("Content-Range", "bytes " + from + "-" + to + "/" + resp.body.length);
    }

    private static int parsePort(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Response dispatch(Request req) {
        String what = req.method + " " + req.host + " " + req.path
                + (req.route() != null ? " s=" + req.route() : "");
        Response resp;
        Store store = store();
        try {
            Router.Handler h = router.find(req);
            // A forwarding proxy would pass an unmatched request on to its host. Here nothing
            // leaves the process: the client gets a 404 JSON envelope naming the host, path and
            // any s route.
            if (h == null) {
                resp = Response.notFound(req.host + req.path + (req.route() != null ? " s=" + req.route() : ""));
            } else {
                synchronized (store.lock()) {
                    FileRoutes.keepUploads(store, req);
                    resp = h.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Response.json(500, Response.envelope(500, "stub error: " + e, null));
        }
        resp = ranged(req, resp);
        log(what + " -> " + resp.status);
        return resp;
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 206:
                return "Partial Content";
            case 404:
                return "Not Found";
            case 500:
                return "Internal Server Error";
            default:
                // Status codes other than these four get the word Status as their reason phrase
                // instead of the standard phrase. HTTP clients act on the number, and the fail and
                // fail1 replies are sent as 200, so this phrase does not affect them.
                return "Status";
        }
    }

    // ---- TLS ----

    private static SSLSocketFactory loadTls() throws Exception {
        String path = System.getProperty("stub.keystore", "target/stub-tls/server.p12");
        if (!Files.exists(Paths.get(path))) {
            log("no keystore at " + path + ": CONNECT (https) is refused");
            return null;
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // makes the JDK's TLS set up its EC groups now, before Robolectric installs Conscrypt
        // (its EC parameters refuse some of the JDK's curves)
        ctx.createSSLEngine();
        return ctx.getSocketFactory();
    }

    private static void useTrustStore() throws Exception {
        String path = System.getProperty("stub.truststore", "target/stub-tls/trust.p12");
        if (System.getProperty("javax.net.ssl.trustStore") != null || !Files.exists(Paths.get(path))) {
            return;
        }
        System.setProperty("javax.net.ssl.trustStore", path);
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // HttpsURLConnection (jsoup) may have made its default factory already: replace it.
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ts.load(in, PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }
}
