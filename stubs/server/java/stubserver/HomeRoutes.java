// Stand-in server (stubs/server): routes of the home tab and its content screens.
// server.example (HttpAPI, code 0): s=article/article/article_hot (hot articles, paged),
// s=article/article/articles (articles by class, paged), s=article/article/detail,
// s=manage_new/video/video_rand (videos in random order), s=manage_new/video/videoAdd (add a video by link).
// Any host, bare JSON arrays: s=manage_new/Poster/classAppLst (video classes of a type),
// s=manage_new/circle/app_lst (helper posts).
// Tables: home_articles, home_videos, home_video_classes, home_helper_posts.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes implements Routes {

    static final String H = "server.example";
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Router r) {
        r.s(H, "article/article/article_hot", this::hotArticles);
        r.s(H, "article/article/articles", this::articles);
        r.s(H, "article/article/detail", this::articleDetail);
        r.s(H, "manage_new/video/video_rand", this::randomVideos);
        r.s(H, "manage_new/video/videoAdd", this::addVideo);
        r.s(null, "manage_new/Poster/classAppLst", this::videoClasses);
        r.s(null, "manage_new/circle/app_lst", this::helperPosts);
    }

    private static Store store() {
        return StubServer.store();
    }

    private static int page(Request req) {
        return Math.max(req.intParam("page", 1), 1);
    }

    // ---- articles ----

    private static List<Map<String, Object>> covers(Map<String, Object> a) {
        return LoginRoutes.pathList(a.get("cover"));
    }

    /** HomeWorkBean.data row. */
    private static Map<String, Object> hotRow(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[] {"id", "title", "classify_id", "classify_title", "share", "view"}) {
            m.put(f, a.get(f));
        }
        m.put("classify_id", Store.str(a, "classify_id"));
        m.put("cover", covers(a));
        return m;
    }

    /** ArticleListBean.data.data row (content and create_time are numbers there). */
    private static Map<String, Object> listRow(Map<String, Object> a) {
        Map<String, Object> m = hotRow(a);
        m.put("is_normal", Store.num(a, "is_normal", 1));
        m.put("create_time", Store.num(a, "create_time", 0));
        m.put("create_time2", date(Store.num(a, "create_time", 0)));
        return m;
    }

    private static String date(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(seconds * 1000));
    }

    private static List<Map<String, Object>> liveArticles() {
        return store().select("home_articles", a -> Store.num(a, "status", 1) == 1);
    }

    /** The most viewed articles first, a page of 10. */
    private Response hotArticles(Request req) {
        List<Map<String, Object>> rows = liveArticles();
        rows.sort(Comparator.comparingLong((Map<String, Object> a) -> Store.num(a, "view", 0)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.page(rows, page(req), PAGE_SIZE)) {
            out.add(hotRow(a));
        }
        return Response.ok(out);
    }

    /** Articles of classify_id (0 = all), newest first, paged with its totals. */
    private Response articles(Request req) {
        String cls = req.param("classify_id", "0");
        List<Map<String, Object>> rows = liveArticles();
        rows.removeIf(a -> !"0".equals(cls) && !cls.isEmpty() && !cls.equals(Store.str(a, "classify_id")));
        rows.sort(Comparator.comparingLong((Map<String, Object> a) -> Store.num(a, "create_time", 0)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        int page = page(req);
        for (Map<String, Object> a : Store.page(rows, page, PAGE_SIZE)) {
            list.add(listRow(a));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", rows.size());
        d.put("per_page", PAGE_SIZE);
        d.put("current_page", page);
        d.put("last_page", Math.max((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE, 1));
        d.put("data", list);
        return Response.ok(d);
    }

    /** One article (ArticleDetailBean.data.article); each read counts a view. */
    private Response articleDetail(Request req) {
        Map<String, Object> a = store().find("home_articles", "id", req.param("article_id", ""));
        if (a == null || Store.num(a, "status", 1) != 1) {
            return Response.fail(1, "文章不存在");
        }
        a.put("view", Store.num(a, "view", 0) + 1);
        Map<String, Object> m = hotRow(a);
        m.put("content1", Store.str(a, "content1"));
        m.put("create_time", date(Store.num(a, "create_time", 0)));
        m.put("create_time2", date(Store.num(a, "create_time", 0)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("article", m);
        d.put("hot", new ArrayList<>());
        return Response.ok(d);
    }

    // ---- videos ----

    private static Map<String, Object> videoRow(Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[] {"id", "card_id", "title", "img_url", "source_id"}) {
            m.put(f, f.equals("title") || f.equals("img_url") ? Store.str(v, f) : Store.num(v, f, 0));
        }
        return m;
    }

    /** Up to 10 videos in random order (HomeVideoBean.data). */
    private Response randomVideos(Request req) {
        List<Map<String, Object>> rows = store().select("home_videos", v -> Store.num(v, "is_del", 0) == 0);
        Collections.shuffle(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : Store.page(rows, 1, PAGE_SIZE)) {
            out.add(videoRow(v));
        }
        return Response.ok(out);
    }

    /** Stores a video of the card from its link; the class must exist, the link be a URL. */
    private Response addVideo(Request req) {
        String url = req.param("video_url", "").trim();
        String pcId = req.param("pc_id", "");
        Map<String, Object> cls = store().find("home_video_classes", "id", pcId);
        if (cls == null) {
            return Response.fail(1, "请选择分类");
        }
        if (!url.matches("(?i)https?://\\S+")) {
            return Response.fail(1, "链接解析失败");
        }
        String name = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("uid", number(req.param("uid", "")));
        v.put("card_id", number(req.param("card_id", "")));
        v.put("pc_id", cls.get("id"));
        v.put("video_url", url);
        v.put("title", name.substring(name.lastIndexOf('/') + 1));
        v.put("img_url", "");
        v.put("source_id", 0L);
        v.put("is_del", 0L);
        v.put("create_time", LoginRoutes.now());
        store().insert("home_videos", v);
        return Response.ok(null);
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Bare array of the classes of the asked type (every key present, as the screens require). */
    private Response videoClasses(Request req) {
        String type = req.param("type", "2");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store().select("home_video_classes",
                c -> type.equals(Store.str(c, "type")) && Store.num(c, "is_del", 0) == 0)) {
            out.add(new LinkedHashMap<>(c));
        }
        out.sort(Comparator.comparingLong(c -> Store.num(c, "sort", 0)));
        return Response.json(out);
    }

    /** Bare array of the helper posts, newest first. */
    private Response helperPosts(Request req) {
        List<Map<String, Object>> rows = store().select("home_helper_posts", p -> Store.num(p, "is_del", 0) == 0);
        rows.sort(Comparator.comparingLong((Map<String, Object> p) -> Store.num(p, "ctime", 0)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            out.add(new LinkedHashMap<>(p));
        }
        return Response.json(out);
    }
}
