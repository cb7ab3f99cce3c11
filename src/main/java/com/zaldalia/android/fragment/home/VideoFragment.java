/*
 * Fetches the list of video categories over HTTP and builds one pager tab per category, with an
 * extra first tab in front. onCreateView binds the views and then starts the request. OkHttp calls
 * back on a background thread, where the JSON array is parsed into HomeHkVideoClassBean items and
 * sent to handler with what 1 and arg2 1000. handler runs on the Looper of the thread that
 * constructed the fragment. There it creates the pager adapter, links the tabs, puts an id-0 entry
 * first and passes the list to the adapter. A network error or a parse error sends no message, so
 * the pager stays without an adapter.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeVideoPagerAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeHkVideoClassBean;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends BaseFrag {


    TabLayout tabLayout;

    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = LinearLayout.inflate(getActivity(), R.layout.frag_home_video_list, null);
        ButterKnife.bind(this, v);

        // The request starts only after binding, because the reply ends up calling viewPager and
        // tabLayout.
        initHttp();

        return v;
    }


    private void initHttp() {
        // A new client is built on each call, with a 10-second limit for each of connect, read and
        // write.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // Posts uid and card_id as they are stored in preferences, with type fixed to "2".
        FormBody body = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("type", "2")
                .build();
        final Request request = new Request.Builder().post(body)
                .url("https://api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc")
                .build();
        // enqueue returns at once. Both callbacks run on an OkHttp thread, which is why the
        // results reach the views only through handler.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                String result = response.body().string();
                List<HomeHkVideoClassBean> list = new ArrayList<>();
                try {
                    // The body has to be a top-level JSON array. A missing key or a wrong value
                    // type in any element throws JSONException, the partly built list is dropped,
                    // and no message is sent.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeHkVideoClassBean homeHkVideoClassBean = new HomeHkVideoClassBean();
                        // Every element is cast to JSONObject. An element of any other kind throws
                        // ClassCastException, which this catch does not handle.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        homeHkVideoClassBean.id = jsonObject.getInt("id");
                        homeHkVideoClassBean.pid = jsonObject.getInt("pid");
                        homeHkVideoClassBean.sort = jsonObject.getInt("sort");
                        homeHkVideoClassBean.userid = jsonObject.getInt("userid");
                        homeHkVideoClassBean.is_del = jsonObject.getInt("is_del");
                        homeHkVideoClassBean.created_at = jsonObject.getString("created_at");
                        homeHkVideoClassBean.name = jsonObject.getString("name");
                        homeHkVideoClassBean.type = jsonObject.getInt("type");
                        list.add(homeHkVideoClassBean);
                    }

                    // Moves the parsed list off the network thread. arg2 1000 picks the only
                    // branch the handler has.
                    Message message = handler.obtainMessage();
                    message.obj = list;
                    message.what = 1;
                    message.arg2 = 1000;
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This log runs after parsing whether or not parsing succeeded, because the catch
                // does not return.
                Log.e("请求成功", result);
            }
        });
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after onDestroyView has no views left to fill.
            if (viewPager == null) {
                return;
            }
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // This is the list built in onResponse, so the handler owns it from here
                        // and may change it.
                        List<HomeHkVideoClassBean> list = (List<HomeHkVideoClassBean>) msg.obj;
                        // A new adapter, backed by this fragment's child FragmentManager, is built
                        // for each reply.
                        HomeVideoPagerAdapter pagerAdapter = new HomeVideoPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        HomeHkVideoClassBean homeHkVideoClassBean = new HomeHkVideoClassBean();
                        homeHkVideoClassBean.id = 0;
                        homeHkVideoClassBean.name = "全部";
                        // Puts an id-0 category first. For example, 3 categories from the server
                        // become 4 tabs, and the added one comes first.
                        list.add(0,homeHkVideoClassBean);
                        pagerAdapter.setTabList(list);
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears viewPager, which the check at the top of handleMessage uses to skip replies
        // that arrive after the view is gone.
        ButterKnife.unbind(this);
    }
}
