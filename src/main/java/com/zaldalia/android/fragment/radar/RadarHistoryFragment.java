/*
 * Shows a paged, swipe-refreshable list of history entries for the ids passed as the cid and cuid
 * arguments. Each request goes to HttpAPI.getTimeListFollow with the page, those ids and the
 * stored card_id and uid. The reply arrives at handler tagged by arg2: 1000 replaces the list on a
 * full load, 2000 appends a page, and 3000 replaces the list after a pull-to-refresh and stops the
 * spinner. beanList holds every entry loaded so far and is given to historyAdapter after each
 * reply. Full loads start from lazyLoad and from the RadarActivity success callback.
 */
package com.zaldalia.android.fragment.radar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.radar.RadarActivity;
import com.zaldalia.android.adapter.radar.RadarHistoryAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.custom.CustomHistoryBean;
import com.zaldalia.android.callback.RadarSuccessCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarHistoryFragment extends BaseFrag1 implements RadarSuccessCallback {


    LuRecyclerView fragCustomRecycler;
    SwipeRefreshLayout fragCustomSwipe;
    private RadarHistoryAdapter historyAdapter;
    /**
     * Holds every page loaded since the last full load. Only cases 1000 and 3000 clear it.
     */
    private List<CustomHistoryBean.DataBeanX.DataBean> beanList = new ArrayList<>();
    private String cid = "";
    private String c_uid = "";
    /**
     * 1-based page index. Swipe, lazyLoad and onSuccess reset it to 1, and load-more increments
     * it.
     */
    private int page = 1;
    private LuRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments Bundle, because a null from getArguments() makes the next line
        // throw a NullPointerException. A missing key replaces the empty-string default with null.
        Bundle bundle = getArguments();
        cid = bundle.getString("cid");
        c_uid = bundle.getString("cuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LinearLayout.inflate(getActivity(), R.layout.frag_custom_list_layout, null);
        ButterKnife.bind(RadarHistoryFragment.this, inflate);
        // Registers this fragment as RadarActivity's RadarSuccessCallback so that onSuccess can
        // reload the list.
        RadarActivity.setCallback(this);

        // Only sets up the views. The first request comes from lazyLoad, not from here.
        initData();
        return inflate;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        // arg2 = 1000 makes the handler replace the list without touching the swipe spinner.
        message.setTarget(handler);
        HttpAPI.getTimeListFollow(message, page + "", cid, c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragCustomRecycler.setLayoutManager(linearLayoutManager);
        historyAdapter = new RadarHistoryAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(historyAdapter);
        fragCustomRecycler.setAdapter(adapter);

        fragCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        fragCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Message message = handler.obtainMessage();
                // Tagged 3000 rather than initHttp's 1000 because only case 3000 calls
                // refreshComplete and stops the spinner.
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getTimeListFollow(message, page + "", cid, c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });

        fragCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        fragCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page goes from 1 to 2 before the request, and the 2000 tag makes the reply
                // append.
                page = page + 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getTimeListFollow(message, page + "", cid, c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 fill the list, and only while the views are bound; a
            // failure just stops the refresh spinner.
            if (msg.what == 1 && fragCustomRecycler != null && fragCustomSwipe != null) {

                switch (msg.arg2) {
                    case 1000: {
                        beanList.clear();
                        // Clearing both the local list and the adapter before refilling leaves the
                        // adapter holding exactly this page.
                        historyAdapter.clear();
                        CustomHistoryBean.DataBeanX dataBeanX = ((CustomHistoryBean) msg.obj).data;
                        beanList.addAll(dataBeanX.data);
                        historyAdapter.addAll(beanList);
                        adapter.notifyDataSetChanged();
                    }

                    break;
                    case 2000: {
                        CustomHistoryBean.DataBeanX dataBeanX = ((CustomHistoryBean) msg.obj).data;
                        beanList.addAll(dataBeanX.data);
                        // setDataList gets all of beanList, not just the new page. refreshComplete
                        // gets the new page's size, and an empty page sets no-more.
                        historyAdapter.setDataList(beanList);
                        fragCustomRecycler.refreshComplete(dataBeanX.data.size());
                        adapter.notifyDataSetChanged();
                        if (dataBeanX.data.size() < 1) {
                            fragCustomRecycler.setNoMore(true);
                        }
                    }
                    break;

                    case 3000:{
                        beanList.clear();
                        historyAdapter.clear();
                        CustomHistoryBean.DataBeanX dataBeanX = ((CustomHistoryBean) msg.obj).data;
                        beanList.addAll(dataBeanX.data);
                        historyAdapter.addAll(beanList);
                        int size = dataBeanX.data.size();
                        fragCustomRecycler.refreshComplete(size);
                        adapter.notifyDataSetChanged();
                        fragCustomSwipe.setRefreshing(false);
                    }
                    break;
                }
            } else if (msg.what == HttpAPI.REQUEST_FAIL && fragCustomSwipe != null) {
                fragCustomSwipe.setRefreshing(false);
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // Reloads from page 1 and replaces beanList through case 1000.
        page=1;
        initHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(RadarHistoryFragment.this);
    }

    @Override
    public void onSuccess() {
        // Does the same full reload as lazyLoad, triggered through the callback registered in
        // onCreateView.
        page=1;
        initHttp();
    }
}
