// Stand-in for the Tencent LBS search SDK (in com.tencent.map:tencent-map-vector-sdk): only the members
// this app calls; place search asks the Tencent web API (apis.map.qq.com), which the proxy routes to
// the stand-in server.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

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

public class TencentSearch {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored and no key parameter is sent; the Tencent SDK uses the context to
     * read the app key from the manifest.
     */
    public TencentSearch(Context context) {
    }

    /**
     * GET /ws/place/v1/search in the param's region. Runs on an OkHttp worker; the listener is
     * called on the main thread. A null listener sends nothing.
     */
    public void search(SearchParam param, final HttpResponseListener<BaseObject> listener) {
        if (listener == null) {
            return;
        }
        HttpUrl.Builder url = HttpUrl.get("https://apis.map.qq.com/ws/place/v1/search").newBuilder()
                .addQueryParameter("keyword", param.keyword);
        if (param.region != null) {
            url.addQueryParameter("boundary", "region(" + param.region.city + "," + (param.region.autoExtend ? 1 : 0) + ")");
        }
        url.addQueryParameter("page_size", String.valueOf(param.pageSize))
                .addQueryParameter("page_index", String.valueOf(param.pageIndex));
        if (param.filter != null) {
            url.addQueryParameter("filter", param.filter);
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                failure(listener, -1, e.toString(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.optInt("status", -1) != 0) {
                        failure(listener, code, json.optString("message"), null);
                        return;
                    }
                    final SearchResultObject result = parse(json);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(code, result);
                        }
                    });
                } catch (Exception e) {
                    failure(listener, code, e.toString(), e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static SearchResultObject parse(JSONObject json) throws Exception {
        SearchResultObject result = new SearchResultObject();
        result.status = 0;
        result.message = json.optString("message");
        result.count = json.optInt("count");
        result.data = new ArrayList<>();
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject poi = data.getJSONObject(i);
            SearchResultObject.SearchResultData item = new SearchResultObject.SearchResultData();
            item.id = poi.optString("id");
            item.title = poi.optString("title");
            item.address = poi.optString("address");
            item.tel = poi.optString("tel");
            item.category = poi.optString("category");
            item.type = poi.optInt("type");
            JSONObject location = poi.getJSONObject("location");
            item.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            JSONObject ad = poi.optJSONObject("ad_info");
            item.ad_info = new SearchResultObject.AdInfo();
            if (ad != null) {
                item.ad_info.province = ad.optString("province");
                item.ad_info.city = ad.optString("city");
                item.ad_info.district = ad.optString("district");
            }
            result.data.add(item);
        }
        return result;
    }

    private void failure(final HttpResponseListener<BaseObject> listener, final int code, final String message, final Throwable t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(code, message, t);
            }
        });
    }
}
