/*
 * Shows the user's own videos in a two-column grid that loads one page at a time and allows
 * deleting videos. Every network call is given a Message aimed at the fragment's handler, and arg2
 * tags the request kind. The first page fills the list and the total count. Each scroll-to-end
 * asks for the next page and appends it. A delete reply removes the matching video. The list data2
 * is shared by these handler branches and by the delete click, so indices taken from it must
 * follow the order the adapter shows.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeHkMineVideoAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.HomeMainVideoBean;
import com.zaldalia.android.callback.VideoDeleteCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMineVideoFragment extends BaseFrag implements VideoDeleteCallback {


    TextView mineToday;
    TextView mineNum;
    LuRecyclerView homeMineRecycler;

    private LuRecyclerViewAdapter adapter;
    private HomeHkMineVideoAdapter listAdapter;
    /**
     * Next page to request; it starts at 1, is raised before each load-more and is lowered again
     * if that load fails.
     */
    private int page = 1;
    /**
     * Videos currently shown. The first-page reply replaces this object with the reply's list,
     * later pages are appended to it, and deletes remove from it.
     */
    private List<HomeMainVideoBean.DataBeanX.DataBean> data2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_mine_video_layout, null);
        // Views must be bound before initView touches homeMineRecycler, and the adapters must
        // exist before initHttp's reply reaches the handler.
        ButterKnife.bind(this, view);
        initView();
        initHttp();
        return view;
    }

    /**
     * Requests page 1 (page is still 1 here) for the stored card_id, tagged 1000 so the reply
     * refills the list.
     */
    private void initHttp() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getHomeMineVideoList(msg, page + "", PreferencesUtils.getString("card_id"));
    }

    private void initView() {
        // Two columns, so videos fill the grid row by row, two to a row.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        homeMineRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new HomeHkMineVideoAdapter(getActivity());
        // Delete taps from the item adapter come back to onItemDeleteClick.
        listAdapter.setCallback(this);
        // The wrapper adds the loading footer that load-more and refreshComplete drive, so
        // notifications go to it rather than to listAdapter.
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeMineRecycler.setAdapter(adapter);
        homeMineRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeMineRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the call asks for the following page, whose
                // reply reaches the 2000 branch.
                page = page + 1;
                Message msg = handler.obtainMessage();
                msg.arg2 = 2000;
                msg.setTarget(handler);
                HttpAPI.getHomeMineVideoList(msg, page + "", PreferencesUtils.getString("card_id"));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Replies with what == 1 are handled, and a failed load-more. arg2 carries the request kind the
     * caller set: 1000 list, 2000 more, 3000 delete.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound views are null; replies that arrive later are dropped
            // instead of touching a destroyed layout.
            if (homeMineRecycler == null) {
                return;
            }
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        data2.clear();
                        HomeMainVideoBean.DataBeanX dataBeanX = ((HomeMainVideoBean) msg.obj).data;
                        // data2 now refers to the reply's own list, so later appends and removals
                        // change that list.
                        data2 = dataBeanX.data;
                        listAdapter.addAll(data2);
                        adapter.notifyDataSetChanged();
                        // The same total is written to both text views.
                        mineToday.setText(dataBeanX.total + "");
                        mineNum.setText(dataBeanX.total + "");
                        break;
                    case 2000:
                        HomeMainVideoBean.DataBeanX dataBeanX1 = ((HomeMainVideoBean) msg.obj).data;
                        data2.addAll(dataBeanX1.data);
                        listAdapter.setDataList(data2);
                        adapter.notifyDataSetChanged();
                        // Passes the number of new items so the footer leaves its loading state.
                        // When a page comes back with 0 items, the next line also marks the end of
                        // the list.
                        homeMineRecycler.refreshComplete(dataBeanX1.data.size());
                        if (dataBeanX1.data.size() < 1) {
                            homeMineRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        // Removes the video whose id the delete sent in arg1, wherever it now
                        // stands.
                        for (int i = data2.size() - 1; i >= 0; i--) {
                            if (data2.get(i).id == msg.arg1) {
                                data2.remove(i);
                            }
                        }
                        listAdapter.setDataList(data2);
                        adapter.notifyDataSetChanged();
                        break;
                }
            } else if (msg.what == 2 && msg.arg2 == 2000) {
                // A failed load-more steps the page back and leaves the loading state.
                page--;
                homeMineRecycler.refreshComplete(0);
            }
        }
    };


    @Override
    public void onItemClick(int position) {


    }

    @Override
    public void onItemDeleteClick(int position) {
        // The video's id rides along in arg1, so each delete reply removes its own video.
        Message msg = handler.obtainMessage();
        // position is used as an index into data2, so it must match the order the adapter
        // currently shows.
        msg.arg1 = data2.get(position).id;
        msg.arg2 = 3000;
        msg.setTarget(handler);
        HttpAPI.getMyVideoDel(msg, data2.get(position).id + "", PreferencesUtils.getString("card_id"));
    }
}
