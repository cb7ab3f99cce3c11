/*
 * Shows a vertical list of hot works for the stored uid. onCreateView binds the views, configures
 * the list, and sends a page-1 request tagged 1000 with a Message aimed at the handler. The
 * handler reads arg2 on successful replies: 1000 and 3000 replace the whole list, and 3000 also
 * stops the swipe spinner, while 2000 appends a page. Swipe-to-refresh and load-more are both
 * switched off in initView, so the request sent here is the 1000 one. The data list is shared
 * across the branches and passed to the adapter on append.
 */
package com.zaldalia.android.fragment.home;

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

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeListAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeWorkBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkFragment extends BaseFrag {


    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;

    private int page = 1;
    private List<HomeWorkBean.DataBean> data = new ArrayList<>();
    private LuRecyclerViewAdapter adapter;
    private HomeListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, view);
        initView();
        // Reset before the request so that a recreated view asks for the first page again.
        page = 1;
        initHttp();
        return view;
    }

    private void initHttp() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getHotWorksList(msg, page, PreferencesUtils.getString("uid"));
    }

    private void initView() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new HomeListAdapter(getActivity());
        // The load-more wrapper owns the footer; refreshComplete and the notify calls go through
        // it.
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        // Pulling down does nothing, and the spinner colour only applies when refreshing is
        // started in code.
        homeSwipe.setEnabled(false);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeWorkRecycler.setLoadMoreEnabled(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        data.clear();
                        // Both the local list and the adapter's list are emptied before the
                        // reply's items are added, so no old rows remain.
                        listAdapter.clear();
                        HomeWorkBean homeWorkBean = (HomeWorkBean) msg.obj;
                        data = homeWorkBean.data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        List<HomeWorkBean.DataBean> data1 = ((HomeWorkBean) msg.obj).data;
                        data.addAll(data1);
                        listAdapter.setDataList(data);
                        // This passes the total list size, not the size of the new page. setNoMore
                        // follows only when the whole list is empty.
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        if (data.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        data.clear();
                        listAdapter.clear();
                        HomeWorkBean homeWorkBean1 = (HomeWorkBean) msg.obj;
                        data = homeWorkBean1.data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        // A refresh reply also ends the swipe spinner once the list is replaced.
                        homeSwipe.setRefreshing(false);
                        break;
                }
            }
        }
    };

}
