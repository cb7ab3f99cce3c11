// Stand-in for the Baidu search SDK (com.baidu.lbsyun:BaiduMapSDK_Search): only the members this app
// calls; city POI search asks the Baidu place web API (api.map.baidu.com), which the proxy routes to
// the stand-in server.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** No listener is called after this. */
    public void destroy() {
        listener = null;
    }

    /**
     * GET /place/v2/search in the option's city. Runs on an OkHttp worker; the listener gets the
     * page on the main thread (error "RESULT_NOT_FOUND" with an empty list when the page is empty).
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        HttpUrl.Builder url = HttpUrl.get("http://api.map.baidu.com/place/v2/search").newBuilder()
                .addQueryParameter("query", option.keyword);
        if (option.tag != null) {
            url.addQueryParameter("tag", option.tag);
        }
        url.addQueryParameter("region", option.city)
                .addQueryParameter("city_limit", String.valueOf(option.cityLimit))
                .addQueryParameter("page_num", String.valueOf(option.pageNum))
                .addQueryParameter("page_size", String.valueOf(option.pageCapacity))
                .addQueryParameter("scope", "2")
                .addQueryParameter("output", "json");
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new PoiResult(null, "NETWORK_ERROR"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                PoiResult result;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.optInt("status", -1) != 0) {
                        result = new PoiResult(null, "SEARCH_SERVER_INTERNAL_ERROR");
                    } else {
                        List<PoiInfo> pois = new ArrayList<>();
                        JSONArray results = json.optJSONArray("results");
                        for (int i = 0; results != null && i < results.length(); i++) {
                            pois.add(toInfo(results.getJSONObject(i)));
                        }
                        result = new PoiResult(pois, pois.isEmpty() ? "RESULT_NOT_FOUND" : null);
                    }
                } catch (Exception e) {
                    result = new PoiResult(null, "NETWORK_ERROR");
                } finally {
                    response.close();
                }
                deliver(result);
            }
        });
        // Always true here, even when the request later fails; in the SDK the result tells whether
        // the search could be sent.
        return true;
    }

    private static PoiInfo toInfo(JSONObject poi) throws Exception {
        PoiInfo info = new PoiInfo();
        info.uid = poi.optString("uid");
        info.name = poi.optString("name");
        info.address = poi.optString("address");
        info.phoneNum = poi.optString("telephone");
        info.area = poi.optString("area");
        JSONObject location = poi.getJSONObject("location");
        info.location = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
        return info;
    }

    private void deliver(final PoiResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
