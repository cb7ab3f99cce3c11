/*
 * Shows a paged, vertical list of RadarLookBean entries fetched for the cid and c_uid given in the
 * fragment's arguments. Every request goes through HttpAPI.getTimeListLook with a Message aimed at
 * the fragment's handler, and the message's arg2 tags the reply: 1000 replaces the list with page
 * 1, and 2000 appends the next page. Pull-to-refresh, load-more, onResume and lazyLoad all share
 * the page counter, and each one resets or advances it before it asks for data. Replies arrive in
 * handleMessage, which ignores them once the views have been unbound.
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
import com.zaldalia.android.adapter.radar.RadarLookAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.radar.RadarLookBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarLookFragment extends BaseFrag1 {
    LuRecyclerView fragCustomRecycler;
    SwipeRefreshLayout fragCustomSwipe;
    private RadarLookAdapter lookAdapter;
    private List<RadarLookBean.DataBeanX.DataBean> beanList = new ArrayList<>();
    private LuRecyclerViewAdapter adapter;
    /**
     * Empty only until onCreate copies the values from the arguments.
     */
    private String cid = "";
    private String c_uid = "";
    /**
     * One-based page index, sent as a string; full reloads reset it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Stays false until the first onResume, so lazyLoad fetches only after the fragment has
     * resumed at least once.
     */
    private boolean isOk = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle holding "cid" and "cuid"; without
        // a Bundle this line throws.
        cid = arguments.getString("cid");
        c_uid = arguments.getString("cuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation and come before initData, which uses the bound recycler
        // and swipe fields.
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_custom_list_layout, null);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initHttp() {
        Message need = handler.obtainMessage();
        // arg2 1000 makes handleMessage replace the list instead of appending to it.
        need.arg2 = 1000;
        need.setTarget(handler);
        HttpAPI.getTimeListLook(need, "" + page, cid, c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"));
    }


    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragCustomRecycler.setLayoutManager(layoutManager);

        lookAdapter = new RadarLookAdapter(getActivity());
        // The recycler holds the wrapper rather than lookAdapter, so data changes are also
        // announced through adapter.
        adapter = new LuRecyclerViewAdapter(lookAdapter);
        fragCustomRecycler.setAdapter(adapter);
        fragCustomSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        fragCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.getTimeListLook(message, "" + page, cid, c_uid, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"));

            }
        });
        //设置底部加载颜色
        fragCustomRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        fragCustomRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                page++;
                Message message = handler.obtainMessage();
                // arg2 2000 makes handleMessage append the reply to beanList.
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getTimeListLook(message, "" + page, cid, c_uid,PreferencesUtils.getString("card_id"), PreferencesUtils.getString("card_id"),PreferencesUtils.getString("uid"));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Before the first onResume this does nothing, because onResume loads page 1 itself.
        if (isOk){
            page = 1;
            initHttp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOk = true;
        // Every resume reloads from page 1, which drops any pages loaded earlier.
        page = 1;
        initHttp();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroyView nulls these fields, so replies that arrive after that are dropped here
            // instead of touching dead views.
            if (fragCustomSwipe == null || fragCustomRecycler == null) {
                return;
            }

            // Only what == 1 is read as a RadarLookBean in obj, and the arg2 tag set by the sender
            // picks the case.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // Both lists are emptied first, so a reload never keeps entries from
                        // earlier pages.
                        beanList.clear();
                        lookAdapter.clear();
                        RadarLookBean lookBean = (RadarLookBean) msg.obj;
                        RadarLookBean.DataBeanX dataBean = lookBean.data;
                        beanList.addAll(dataBean.data);
                        lookAdapter.setDataList(beanList);
                        fragCustomSwipe.setRefreshing(false);
                        break;
                    case 2000:
                        RadarLookBean lookBean2 = (RadarLookBean) msg.obj;
                        RadarLookBean.DataBeanX dataBean2 = lookBean2.data;
                        beanList.addAll(dataBean2.data);
                        lookAdapter.setDataList(beanList);
                        // Reports how many rows arrived; for example, a page of 10 calls
                        // refreshComplete(10), while an empty page calls refreshComplete(0) and
                        // then setNoMore stops further load-more calls.
                        fragCustomRecycler.refreshComplete(dataBean2.data.size());
                        adapter.notifyDataSetChanged();
                        if (dataBean2.data.size() < 1) {
                            //the end
                            fragCustomRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        beanList.clear();
                        lookAdapter.clear();
                        adapter.notifyDataSetChanged();
                        RadarLookBean lookBean3 = (RadarLookBean) msg.obj;
                        RadarLookBean.DataBeanX dataBean3 = lookBean3.data;
                        beanList.addAll(dataBean3.data);
                        lookAdapter.setDataList(beanList);
                        fragCustomRecycler.refreshComplete(dataBean3.data.size());
                        adapter.notifyDataSetChanged();
                        fragCustomSwipe.setRefreshing(false);
                        break;
                }
            } else if (msg.what == HttpAPI.REQUEST_FAIL) {
                // A failed request only stops the refresh spinner and keeps the current list on
                // screen.
                fragCustomSwipe.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the guard in handleMessage checks.
        ButterKnife.unbind(this);
    }

}
