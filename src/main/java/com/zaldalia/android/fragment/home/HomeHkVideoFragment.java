/*
 * Shows a paged, pull-to-refresh two-column grid of videos for the class id passed in the
 * fragment's "id" argument. initHttp posts a form with OkHttp, and the callback parses the JSON
 * array body into HomeHkVideoBean items on a background thread. It hands them to handler as what
 * == 1, or sends what == 2 on a network or parse failure. handler then replaces or extends data
 * and ends the loading indicators. page is shared state: refresh sets it to 1, load-more raises it
 * by one, and each request records the value it was sent with.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeHkVideoAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeHkVideoBean;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeHkVideoFragment extends BaseFrag {
    private LuRecyclerViewAdapter adapter;
    SwipeRefreshLayout homeSwipe;
    LuRecyclerView homeWorkRecycler;
    private HomeHkVideoAdapter listAdapter;
    private int page = 1;
    private List<HomeHkVideoBean> data = new ArrayList<>();
    private String class_id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle with "id"; without a Bundle, getArguments() returns null and
        // this line throws.
        class_id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, v);
        initView();
        initHttp();
        return v;
    }

    private void initHttp() {
        // A new client is built for each request, with 10-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Snapshot of page at send time. The callback runs later, when a refresh or load-more may
        // already have changed the field.
        final int reqPage = page;
        // uid and duid both come from the "uid" preference, and pc_id carries the class id from
        // the arguments.
        FormBody requestBody = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("duid", PreferencesUtils.getString("uid"))
                .add("pc_id", class_id)
                .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url("https://api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/video/video_lst&channel=pc")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp background thread, so it only posts what == 2 and leaves the
                // view work to handler.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body must be a bare JSON array of objects with id (int), title and img_url.
                // A missing key or a non-array body throws JSONException, and then a failure
                // message is sent.
                String data = response.body().string();
                List<HomeHkVideoBean> homeHkVideoBeans = new ArrayList<>();
                try {
                    // Here data is the local response body string, not the list field it shadows.
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeHkVideoBean homeHkVideoBean = new HomeHkVideoBean();
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        homeHkVideoBean.id = jsonObject.getInt("id");
                        homeHkVideoBean.title = jsonObject.getString("title");
                        homeHkVideoBean.img_url = jsonObject.getString("img_url");
                        homeHkVideoBeans.add(homeHkVideoBean);
                    }
                    Message message = handler.obtainMessage();
                    message.obj = homeHkVideoBeans;
                    message.what = 1;
                    // The page this request asked for decides the tag. A value of 1 tags the result as a
                    // reload (1000), and any other value as an append (2000).
                    if (reqPage == 1) {
                        message.arg2 = 1000;
                    } else {
                        message.arg2 = 2000;
                    }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
                // Logged after the message is sent, whether or not parsing succeeded.
                Log.e("请求成功", data);
            }
        });
    }

    /**
     * Created with the looper of the thread that constructs the fragment, normally the main
     * thread, so handleMessage may touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after onDestroyView find the fields nulled by unbind and are
            // dropped, failures included.
            if (homeSwipe == null || homeWorkRecycler == null) {
                return;
            }
            if (msg.what == 2) {
                // A failure leaves data unchanged and only stops the pull-to-refresh spinner and
                // the footer's loading state.
                homeSwipe.setRefreshing(false);
                homeWorkRecycler.refreshComplete(data.size());
            }
            if (msg.what == 1) {
                if (msg.arg2 == 1000) {
                    // The old list is emptied, and then data points at the parsed list from the
                    // message, which later appends extend.
                    data.clear();
                    data = (List<HomeHkVideoBean>) msg.obj;
                    listAdapter.setDataList(data);
                    adapter.notifyDataSetChanged();
                    homeWorkRecycler.refreshComplete(data.size());
                    homeSwipe.setRefreshing(false);
                } else if (msg.arg2 == 2000) {

                    List<HomeHkVideoBean> orders1 = (List<HomeHkVideoBean>) msg.obj;
                    data.addAll(orders1);
                    listAdapter.setDataList(data);
                    homeWorkRecycler.refreshComplete(data.size());
                    adapter.notifyDataSetChanged();
                    // An empty page ends paging: if page 2 parses to 0 items, setNoMore(true)
                    // stops further load-more calls.
                    if (orders1.size() < 1) {
                        homeWorkRecycler.setNoMore(true);
                    }

                }
            }

        }
    };

    private void initView() {
        // Two-column grid. The LuRecyclerViewAdapter wrapper around listAdapter is the adapter
        // that notifyDataSetChanged is called on.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new HomeHkVideoAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace data instead of extending it.
                page = 1;
                initHttp();
            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the response is tagged as an append.
                page = page + 1;
                initHttp();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
