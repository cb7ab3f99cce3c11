// Stand-in for the AMap search SDK (com.amap.api:search): only the members this app calls; POI
// search asks the AMap web API (restapi.amap.com), which the proxy routes to the stand-in server.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {
    /** Result code of a successful search. */
    private static final int CODE_OK = 1000;
    /** Result code when the search failed (no reply, bad reply, or no centre for a bound search). */
    private static final int CODE_FAILED = 1800;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class Query {
        private final String keyword;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing in this stub calls this; the AMap SDK raises it for a search by POI id.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Text search in the query's city, or a radius search around the bound's centre. Runs on an
     * OkHttp worker; the listener gets the page (code 1000) or null (code 1800) on the main thread.
     */
    public void searchPOIAsyn() {
        if (bound != null && bound.center == null) {
            deliver(null, CODE_FAILED);
            return;
        }
        HttpUrl.Builder url = HttpUrl.get("http://restapi.amap.com/").newBuilder();
        if (bound == null) {
            // Results always stay inside the query's city here; in the AMap SDK that holds only
            // after Query.setCityLimit(true).
            url.addPathSegments("v3/place/text")
                    .addQueryParameter("keywords", query.keyword)
                    .addQueryParameter("types", query.ctgr)
                    .addQueryParameter("city", query.city)
                    .addQueryParameter("citylimit", "true");
        } else {
            url.addPathSegments("v3/place/around")
                    .addQueryParameter("keywords", query.keyword)
                    .addQueryParameter("types", query.ctgr)
                    .addQueryParameter("location", bound.center.getLongitude() + "," + bound.center.getLatitude())
                    .addQueryParameter("radius", String.valueOf(bound.radiusInMeters));
        }
        url.addQueryParameter("offset", String.valueOf(query.pageSize))
                .addQueryParameter("page", String.valueOf(query.pageNum));
        if (bound == null) {
            url.addQueryParameter("extensions", "all");
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, CODE_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) {
                PoiResult result = null;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if ("1".equals(json.optString("status"))) {
                        ArrayList<PoiItem> items = new ArrayList<>();
                        JSONArray pois = json.optJSONArray("pois");
                        for (int i = 0; pois != null && i < pois.length(); i++) {
                            items.add(toItem(pois.getJSONObject(i)));
                        }
                        // The result holds only this page's items; the AMap SDK's PoiResult also
                        // reports the page count, query and bound.
                        result = new PoiResult(items);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    response.close();
                }
                deliver(result, result != null ? CODE_OK : CODE_FAILED);
            }
        });
    }

    private static PoiItem toItem(JSONObject poi) {
        String[] lngLat = text(poi, "location").split(",");
        LatLonPoint point = lngLat.length == 2
                ? new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])) : null;
        PoiItem item = new PoiItem(text(poi, "id"), point, text(poi, "name"), text(poi, "address"));
        item.setTel(text(poi, "tel"));
        item.setTypeDes(text(poi, "type"));
        item.setCityName(text(poi, "cityname"));
        item.setAdName(text(poi, "adname"));
        return item;
    }

    /** The web API sends [] instead of a string for an empty field. */
    private static String text(JSONObject poi, String name) {
        Object value = poi.opt(name);
        return value instanceof String ? (String) value : "";
    }

    private void deliver(final PoiResult result, final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }
}
