// Stand-in server (stubs/server): the POI searches of the three map web APIs, answered from one POI
// table (seed map.json, table map_pois), so the same place keeps the same id in every provider.
// restapi.amap.com /v3/place/text (keywords, types, city = adcode/citycode/name) and /v3/place/around
// (location=lng,lat, radius): status "1", pois[] (tel ";"-separated, [] when empty), page 1-based.
// api.map.baidu.com /place/v2/search: region or location=lat,lng + radius; query, tag; status 0,
// results[] (telephone ","-separated), page_num 0-based as in the Baidu API.
// apis.map.qq.com /ws/place/v1/search: boundary=region(name,..) or nearby(lat,lng,radius); keyword,
// filter; status 0, count, data[] with _distance for nearby, page_index 1-based.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MapRoutes implements Routes {

    static final String TABLE = "map_pois";

    @Override
    public void register(Router r) {
        // None of the three handlers reads the key parameter (key for AMap and Tencent, ak for
        // Baidu). The public APIs reject a request that lacks a valid key, but this stub answers
        // it as if it had one.
        r.on("restapi.amap.com", "/v3/place/text", this::amap);
        r.on("restapi.amap.com", "/v3/place/around", this::amap);
        r.on("api.map.baidu.com", "/place/v2/search", this::baidu);
        r.on("apis.map.qq.com", "/ws/place/v1/search", this::tencent);
    }

    // ---- matching ----

    /** Keyword in the name or the category (empty matches all). */
    static boolean keyword(Map<String, Object> poi, String kw) {
        kw = kw == null ? "" : kw.trim();
        return kw.isEmpty() || Store.str(poi, "name").contains(kw) || Store.str(poi, "category").contains(kw);
    }

    /** AMap type codes ("050000|060100"): a code matches the POI type codes under it. */
    static boolean types(Map<String, Object> poi, String types) {
        if (types == null || types.trim().isEmpty()) {
            return true;
        }
        for (String code : types.split("\\|")) {
            String prefix = code.trim();
            while (prefix.endsWith("00")) {
                prefix = prefix.substring(0, prefix.length() - 2);
            }
            if (Store.str(poi, "typecode").startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** A region given as adcode, citycode or names ("杭州市西湖区", "浙江省杭州市", "杭州市"). */
    static boolean region(Map<String, Object> poi, String region) {
        region = region == null ? "" : region.trim();
        if (region.isEmpty()) {
            return true;
        }
        String adcode = Store.str(poi, "adcode");
        if (region.matches("\\d{6}")) {
            String prefix = region.endsWith("0000") ? region.substring(0, 2)
                    : region.endsWith("00") ? region.substring(0, 4) : region;
            return adcode.startsWith(prefix);
        }
        if (region.matches("0\\d{2,3}")) {
            return region.equals(Store.str(poi, "citycode"));
        }
        String place = Store.str(poi, "province") + Store.str(poi, "city") + Store.str(poi, "district");
        return place.contains(region);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double dbl(Map<String, Object> poi, String field) {
        return Double.parseDouble(Store.str(poi, field));
    }

    /** POIs within radius metres of (lat,lng), nearest first; each gets a "_distance" (rounded metres). */
    static List<Map<String, Object>> near(List<Map<String, Object>> pois, double lat, double lng, int radius) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> poi : pois) {
            double d = distance(lat, lng, dbl(poi, "lat"), dbl(poi, "lng"));
            if (d <= radius) {
                Map<String, Object> copy = new LinkedHashMap<>(poi);
                copy.put("_distance", (double) Math.round(d));
                out.add(copy);
            }
        }
        out.sort(Comparator.comparingDouble(p -> (Double) p.get("_distance")));
        return out;
    }

    static Response badRequest(Object status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("info", message);
        return Response.json(m);
    }

    // ---- AMap ----

    private Response amap(Request req) {
        String kw = req.param("keywords", "");
        List<Map<String, Object>> hits = StubServer.store().select(TABLE,
                p -> keyword(p, kw) && types(p, req.param("types")) && region(p, req.param("city")));
        if (req.path.endsWith("/around")) {
            String[] loc = req.param("location", "").split(",");
            if (loc.length != 2) {
                return badRequest("0", "INVALID_PARAMS");
            }
            hits = near(hits, Double.parseDouble(loc[1]), Double.parseDouble(loc[0]), req.intParam("radius", 3000));
        }
        int size = Math.min(Math.max(req.intParam("offset", 20), 1), 25);
        List<Map<String, Object>> pois = new ArrayList<>();
        for (Map<String, Object> p : Store.page(hits, req.intParam("page", 1), size)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Store.str(p, "uid"));
            m.put("name", Store.str(p, "name"));
            m.put("type", Store.str(p, "category"));
            m.put("typecode", Store.str(p, "typecode"));
            m.put("address", Store.str(p, "address"));
            m.put("location", Store.str(p, "lng") + "," + Store.str(p, "lat"));
            m.put("tel", Store.str(p, "tel").isEmpty() ? new ArrayList<>() : Store.str(p, "tel"));
            m.put("pname", Store.str(p, "province"));
            m.put("cityname", Store.str(p, "city"));
            m.put("adname", Store.str(p, "district"));
            m.put("adcode", Store.str(p, "adcode"));
            m.put("citycode", Store.str(p, "citycode"));
            if (p.containsKey("_distance")) {
                m.put("distance", Store.str(p, "_distance"));
            }
            pois.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "1");
        out.put("count", String.valueOf(hits.size()));
        out.put("info", "OK");
        out.put("infocode", "10000");
        out.put("pois", pois);
        return Response.json(out);
    }

    // ---- Baidu ----

    private Response baidu(Request req) {
        String kw = req.param("query", "");
        String tag = req.param("tag", "");
        List<Map<String, Object>> hits = StubServer.store().select(TABLE,
                p -> keyword(p, kw) && keyword(p, tag));
        if (req.param("location") != null) {
            String[] loc = req.param("location").split(",");
            if (loc.length != 2) {
                return badRequest(2, "Parameter Invalid");
            }
            hits = near(hits, Double.parseDouble(loc[0]), Double.parseDouble(loc[1]), req.intParam("radius", 1000));
        } else if (req.param("region") != null) {
            String region = req.param("region");
            hits.removeIf(p -> !region(p, region));
        } else {
            return badRequest(2, "Parameter Invalid");
        }
        int size = Math.min(Math.max(req.intParam("page_size", 10), 1), 20);
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> p : Store.page(hits, req.intParam("page_num", 0) + 1, size)) {
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", dbl(p, "lat"));
            location.put("lng", dbl(p, "lng"));
            m.put("name", Store.str(p, "name"));
            m.put("location", location);
            m.put("address", Store.str(p, "address"));
            m.put("province", Store.str(p, "province"));
            m.put("city", Store.str(p, "city"));
            m.put("area", Store.str(p, "district"));
            m.put("street_id", Store.str(p, "uid"));
            if (!Store.str(p, "tel").isEmpty()) {
                m.put("telephone", Store.str(p, "tel").replace(";", ","));
            }
            m.put("detail", 1);
            m.put("uid", Store.str(p, "uid"));
            if (p.containsKey("_distance")) {
                m.put("detail_info", java.util.Collections.singletonMap("distance", p.get("_distance")));
            }
            results.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 0);
        out.put("message", "ok");
        out.put("result_type", "poi_type");
        out.put("total", hits.size());
        out.put("results", results);
        return Response.json(out);
    }

    // ---- Tencent ----

    private Response tencent(Request req) {
        String kw = req.param("keyword", "");
        if (kw.trim().isEmpty()) {
            return badRequest(348, "参数错误: keyword");
        }
        String filter = req.param("filter", "").replaceFirst("^category=", "");
        List<Map<String, Object>> hits = StubServer.store().select(TABLE,
                p -> keyword(p, kw) && keyword(p, filter));
        String boundary = req.param("boundary", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(region|nearby)\\((.*)\\)$").matcher(boundary);
        if (!m.matches()) {
            return badRequest(348, "参数错误: boundary");
        }
        String[] args = m.group(2).split(",");
        if (m.group(1).equals("region")) {
            hits.removeIf(p -> !region(p, args[0]));
        } else {
            if (args.length < 3) {
                return badRequest(348, "参数错误: boundary");
            }
            hits = near(hits, Double.parseDouble(args[0]), Double.parseDouble(args[1]),
                    (int) Double.parseDouble(args[2]));
        }
        // Page size has only a lower bound of 1 here, unlike Tencent's place search, which allows
        // at most 20 results per page.
        int size = Math.max(req.intParam("page_size", 10), 1);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> p : Store.page(hits, req.intParam("page_index", 1), size)) {
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", dbl(p, "lat"));
            location.put("lng", dbl(p, "lng"));
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("adcode", Long.parseLong(Store.str(p, "adcode")));
            ad.put("province", Store.str(p, "province"));
            ad.put("city", Store.str(p, "city"));
            ad.put("district", Store.str(p, "district"));
            d.put("id", Store.str(p, "uid"));
            d.put("title", Store.str(p, "name"));
            d.put("address", Store.str(p, "address"));
            d.put("tel", Store.str(p, "tel"));
            d.put("category", Store.str(p, "category").replace(";", ":"));
            d.put("type", 0);
            d.put("location", location);
            d.put("ad_info", ad);
            if (p.containsKey("_distance")) {
                d.put("_distance", p.get("_distance"));
            }
            data.add(d);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 0);
        out.put("message", "query ok");
        out.put("count", hits.size());
        out.put("request_id", String.valueOf(System.nanoTime()));
        out.put("data", data);
        return Response.json(out);
    }
}
