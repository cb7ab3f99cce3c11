// Stand-in server (stubs/server): one HTTP/1.1 request made to one of the app's servers, parsed
// (query, x-www-form-urlencoded and multipart/form-data fields, uploaded file parts).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Request {

    /** A file part of a multipart body; its bytes are kept by the store and served back at url. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;
        public String url;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String scheme;
    /** Host name, lower case, without port. */
    public final String host;
    public final int port;
    /** Path with repeated slashes collapsed and no trailing slash ("/" for the root). */
    public final String path;
    /** The raw query string ("" when none). */
    public final String rawQuery;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    /** Query parameters, percent-decoded ('+' stays '+': the app concatenates raw values). */
    public final Map<String, String> query;
    /** Body fields (x-www-form-urlencoded or multipart/form-data). */
    public final Map<String, String> form;
    public final List<Upload> files;
    public final byte[] body;

    Request(String method, String scheme, String host, int port, String path, String rawQuery,
            Map<String, String> headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = normalizePath(path);
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.headers = headers;
        this.body = body;
        this.query = parsePairs(this.rawQuery, false);
        Map<String, String> f = new LinkedHashMap<>();
        List<Upload> up = new ArrayList<>();
        String ct = header("content-type");
        String ctl = ct.toLowerCase(Locale.ROOT);
        if (ctl.startsWith("application/x-www-form-urlencoded")) {
            f = parsePairs(new String(body, StandardCharsets.UTF_8), true);
        } else if (ctl.startsWith("multipart/")) {
            parseMultipart(ct, body, f, up);
        }
        this.form = f;
        this.files = Collections.unmodifiableList(up);
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase(Locale.ROOT));
        return v == null ? "" : v;
    }

    /** Query parameter, else body field, else null. */
    public String param(String name) {
        String v = query.get(name);
        return v != null ? v : form.get(name);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The HttpAPI route: query parameter "s" (null when absent). */
    public String route() {
        return query.get("s");
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    static String normalizePath(String p) {
        if (p == null || p.isEmpty()) {
            return "/";
        }
        // Repeated slashes are merged and a trailing slash is dropped, so "/a//b/" and "/a/b"
        // reach the same route here, whereas HTTP URIs treat them as different paths.
        String n = p.replaceAll("/{2,}", "/");
        if (!n.startsWith("/")) {
            n = "/" + n;
        }
        if (n.length() > 1 && n.endsWith("/")) {
            n = n.substring(0, n.length() - 1);
        }
        return n;
    }

    static Map<String, String> parsePairs(String s, boolean plusIsSpace) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k, plusIsSpace), decode(v, plusIsSpace));
        }
        return m;
    }

    /** Percent-decoding as UTF-8; a malformed escape is kept as it is. */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < s.length()) {
                    b = s.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                    i++;
                }
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, String> fields,
                                       List<Upload> files) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd >= 0 && headEnd <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                String disposition = null;
                String partType = null;
                for (String line : head.split("\r\n")) {
                    int c = line.indexOf(':');
                    if (c < 0) {
                        continue;
                    }
                    String n = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
                    if (n.equals("content-disposition")) {
                        disposition = line.substring(c + 1).trim();
                    } else if (n.equals("content-type")) {
                        partType = line.substring(c + 1).trim();
                    }
                }
                String name = disposition == null ? null : headerParam(disposition, "name");
                String filename = disposition == null ? null : headerParam(disposition, "filename");
                if (name != null) {
                    boolean isFile = filename != null || (partType != null
                            && !partType.toLowerCase(Locale.ROOT).startsWith("text/plain"));
                    if (isFile) {
                        files.add(new Upload(name, filename, partType, content));
                    } else {
                        fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    /** Value of a ";"-separated parameter such as boundary=... or name="..." (null when absent). */
    static String headerParam(String header, String param) {
        // Parameters are split at every ";", even inside quotes, so a quoted value that itself
        // holds ";" comes back cut short, and backslash escapes inside quotes stay in the value.
        // RFC 7578 quoted strings may contain both.
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- reading from a connection ----

    /** One line up to CRLF (or LF), ISO-8859-1; null at end of stream before any byte. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        boolean any = false;
        while ((c = in.read()) >= 0) {
            any = true;
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (!any) {
            return null;
        }
        return new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Header lines up to the blank line; names lower-cased. */
    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) {
                // A repeated header name keeps only its last line here, whereas HTTP allows
                // repeated field lines to be combined into one comma-separated value. The value is
                // also reread as UTF-8 instead of being kept as ISO-8859-1 octets.
                h.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT),
                        new String(line.substring(c + 1).trim().getBytes(StandardCharsets.ISO_8859_1),
                                StandardCharsets.UTF_8));
            }
        }
        return h;
    }

    /** The body by Content-Length or chunked transfer coding. */
    static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String te = h.get("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new IOException("eof in chunked body");
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    readHeaders(in); // trailers
                    break;
                }
                copy(in, out, size);
                readLine(in);
            }
        } else if (h.containsKey("content-length")) {
            copy(in, out, Long.parseLong(h.get("content-length").trim()));
        }
        return out.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (r < 0) {
                throw new IOException("eof in body");
            }
            out.write(buf, 0, r);
            n -= r;
        }
    }
}
