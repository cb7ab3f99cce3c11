// Stand-in server (stubs/server): the file store of the stand-in for the app's upload server.
// Every file part of a multipart request is kept (table "files") and gets a URL
// http://upload.example/files/<yyyy>/<mm>/<dd>/<id>/<name> (the shape BigImageActivity names a saved
// picture from: its ninth "/" part), which this module serves back. The seed's pictures
// (http://cdn.example/seed/<name>.png) are served as plain one-colour PNGs drawn from the name.
// The app's picture upload (s=article/api/upload) answers with the stored file.
package stubserver;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class FileRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.prefix("upload.example", "/files/", req -> {
            String[] seg = req.path.split("/"); // "", "files", yyyy, mm, dd, id, name
            Map<String, Object> row = seg.length > 5 ? StubServer.store().find("files", "id", seg[5]) : null;
            if (row == null) {
                return Response.text(404, "text/plain; charset=utf-8", "no such file");
            }
            String type = Store.str(row, "content_type");
            return new Response(200, type.isEmpty() ? "application/octet-stream" : type, (byte[]) row.get("bytes"));
        });
        // the app's picture upload (s=article/api/upload), posted to several hosts
        r.s(null, "article/api/upload", FileRoutes::upload);
        r.prefix("cdn.example", "/seed/", req -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | (req.path.hashCode() & 0x7f7f7f)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Response(200, "image/png", out.toByteArray());
        });
    }

    /** The first file part, as the app's AddImgBean reads it. */
    private static Response upload(Request req) {
        if (req.files.isEmpty()) {
            return Response.fail(1, "没有文件");
        }
        Request.Upload up = req.files.get(0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", up.url.split("/")[7]);
        d.put("name", up.filename == null ? "" : up.filename);
        d.put("size", (long) up.bytes.length);
        d.put("mime_type", up.contentType == null ? "" : up.contentType);
        d.put("path", up.url);
        d.put("src", up.url);
        d.put("src_thumb", up.url);
        d.put("create_time", LoginRoutes.now());
        d.put("status", 1L);
        return Response.ok(d);
    }

    /** Stores the request's file parts and sets their url (called by the core before each handler). */
    static void keepUploads(Store store, Request req) {
        for (Request.Upload up : req.files) {
            long id = store.nextId("files");
            String name = up.filename == null ? "" : up.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            up.url = "http://upload.example/files/" + new SimpleDateFormat("yyyy/MM/dd/").format(new Date())
                    + id + "/" + (name.isEmpty() ? "file" : name);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("field", up.field);
            row.put("filename", up.filename);
            row.put("content_type", up.contentType);
            row.put("bytes", up.bytes);
            row.put("url", up.url);
            store.insert("files", row);
        }
    }
}
