/*
 * Shows a grid of hot videos. It requests page 1 for the stored uid when the view is created, and
 * the handler puts the reply's list into the grid adapter. Only replies with what == 1 and arg2 ==
 * 1000 change anything. The list held in data is replaced by each reply and handed to the adapter.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeVideoAdapter1;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeVideoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.GrapeGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoFragment extends BaseFrag {


    GrapeGridView homeWorkRecycler;

    /**
     * Nothing shown here advances it, so every request asks for page 1.
     */
    private int page = 1;
    private List<HomeVideoBean.DataBean> data = new ArrayList<>();
    private HomeVideoAdapter1 adapter1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list_video, null);
        ButterKnife.bind(this, view);
        initView();
        // Reset on each view creation, so a recreated view starts again from page 1.
        page = 1;
        initHttp();
        return view;
    }

    private void initHttp() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getHotVideosList(msg, page, PreferencesUtils.getString("uid"));
    }

    private void initView() {
        // The adapter starts with the empty initial list; the first reply supplies the real data
        // through setDataList.
        adapter1 = new HomeVideoAdapter1(getActivity(), data);
        homeWorkRecycler.setAdapter(adapter1);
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
                        // The old list is cleared and then swapped for the reply's list, which
                        // becomes what the adapter shows.
                        data.clear();
                        HomeVideoBean homeVideoBean = (HomeVideoBean) msg.obj;
                        data = homeVideoBean.data;
                        adapter1.setDataList(data);
                        break;
                }
            }
        }
    };
}
