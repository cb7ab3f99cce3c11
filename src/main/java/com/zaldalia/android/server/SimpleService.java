/*
 * Holds the company search request. setDataHttp blanks out unchosen codes, builds a GET query from
 * the paging and filter values, and sends it on the shared OkHttp client. When the reply's status
 * is true, the parsed CompanySearchBean is posted to the static CompanyCallback on the main
 * thread. onStartCommand does no work and onBind returns null, so a search runs only when code
 * holding the service instance calls setDataHttp.
 */
package com.zaldalia.android.server;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaldalia.android.bean.home.CompanySearchBean;
import com.zaldalia.android.callback.CompanyCallback;
import com.zaldalia.android.http.HttpAPI;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Background paging of the company search: setDataHttp fetches one page from the search
 * service (same request as CompanySelectActivity) and hands a successful page to the
 * CompanyCallback on the main thread.
 */
public class SimpleService extends Service {
    private static CompanyCallback companyCallback;
    /**
     * Built on the main looper, so work posted from OkHttp's worker thread reaches the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setCompanyCallback(CompanyCallback callback) {
        companyCallback = callback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service does nothing by itself; no search begins here.
        return START_NOT_STICKY;
    }

    /**
     * Fetches one page. "-1" means no choice for a region or trade code; a city code equal to
     * the province code is left out. job is the caller's request tag.
     */
    public void setDataHttp(int page, String keyword, String subindustrycode, String provincecode, String citycode,
                            String isscope, int job, String countycode, String industrycode) {
        // Every code parameter must be non-null for equals. A "-1" becomes empty and is sent as
        // "provincecode=" with no value.
        if (provincecode.equals("-1")) {
            provincecode = "";
        }
        if (citycode.equals("-1")) {
            citycode = "";
        }
        // Runs after the "-1" blanking, so two "-1" codes end as two empty strings, and a city
        // code equal to its province code is dropped.
        if (provincecode.equals(citycode)) {
            citycode = "";
        }
        if (subindustrycode.equals("-1")) {
            subindustrycode = "";
        }
        if (industrycode.equals("-1")) {
            industrycode = "";
        }
        if (countycode.equals("-1")) {
            countycode = "";
        }
        // Only keyword is URL-encoded; the codes and isscope are added as given, and job is not
        // sent.
        Request request = new Request.Builder()
                .url("http://203.0.113.1:8080/api/search?page=" + page
                        + "&keyword=" + Uri.encode(keyword)
                        + "&subindustrycode=" + subindustrycode
                        + "&provincecode=" + provincecode
                        + "&citycode=" + citycode
                        + "&isscope=" + isscope
                        + "&countycode=" + countycode
                        + "&industrycode=" + industrycode)
                .get()
                .build();
        HttpAPI.getOKHTTP().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // final so the Runnable below can capture it.
                final CompanySearchBean bean;
                try {
                    // Gson returns null for an empty body, which the bean != null check covers. A
                    // malformed body throws JsonParseException, and that page is dropped without a
                    // callback.
                    bean = new Gson().fromJson(response.body().string(), CompanySearchBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // A null bean, a false status or no callback set means nothing is delivered.
                if (bean != null && bean.status && companyCallback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            companyCallback.getHttpData(bean);
                        }
                    });
                }
            }
        });
    }
}
