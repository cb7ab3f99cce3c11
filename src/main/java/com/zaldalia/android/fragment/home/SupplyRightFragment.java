/*
 * Shows the user's supply list, fetched through XjAPI.getMySupplyList with category "2", in a
 * pull-to-refresh list that has an empty-state layout. onCreateView binds the views and initView
 * builds the adapter chain and the swipe listener. onResume and each swipe pass a Message whose
 * target is handler, with arg2 set to 1000 or 3000 to mark the request's source. handler uses that
 * code to refill the list, toggle the empty layout and, for 3000, stop the spinner. onDestroyView
 * removes pending messages and then unbinds, so no queued reply reaches views that are gone.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.MySupplyAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyRightFragment extends BaseFrag {


    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    TextView workMsg;
    LinearLayout activityApplyLayout;


    /**
     * listAdapter holds the items and adapter wraps it for LuRecyclerView, so change notices go to
     * the wrapper that the recycler shows.
     */
    private MySupplyAdapter listAdapter;
    private int page = 1;
    /**
     * After a 1000 or 3000 reply this is the response's list itself, and a 2000 reply appends to
     * it.
     */
    private List<SupplyBean.DataBean> data = new ArrayList<>();
    private LuRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding has to come before initView, which uses the bound fields at once.
        View v = LinearLayout.inflate(getActivity(), R.layout.layout_view_my_supply, null);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes. Code 1000 leaves the refresh spinner alone.
        page = 1;
        initHttp();
    }

    private void initHttp() {

        // arg2 chooses the handler branch: 1000 is a plain load. what is not set here.
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        XjAPI.getMySupplyList(msg, PreferencesUtils.getString("uid"), "2");

    }


    private void initView() {
        // The text is set once. Replies only show or hide the layout that contains it.
        workMsg.setText("暂无数据");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new MySupplyAdapter(getActivity());
        // 创建LuRecyclerViewAdapter
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));

        //刷新监听
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page = 1;
                Message msg = handler.obtainMessage();
                // Code 3000 makes the handler also call setRefreshing(false) and so end the
                // spinner from the swipe.
                msg.arg2 = 3000;
                msg.setTarget(handler);
                XjAPI.getMySupplyList(msg, PreferencesUtils.getString("uid"), "2");

            }
        });

        // With load-more off, the list shows a single request's results.
        homeWorkRecycler.setLoadMoreEnabled(false);


    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only messages with what == 1 are handled while the views are bound. Anything else is
            // dropped without a trace.
            if (msg.what == 1 && homeWorkRecycler != null) {
                switch (msg.arg2) {
                    case 1000: {
                        data.clear();
                        listAdapter.clear();
                        // data now refers to the response's list. data.size() below throws if that
                        // list is null.
                        data = ((SupplyBean) msg.obj).data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        // For example, 4 items hide the empty layout, while 0 items show it.
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 2000: {
                        List<SupplyBean.DataBean> datas = ((SupplyBean) msg.obj).data;
                        // The page is appended, and refreshComplete receives the combined size.
                        // With 10 old items and 5 new ones it receives 15.
                        data.addAll(datas);

                        listAdapter.setDataList(data);

                        homeWorkRecycler.refreshComplete(data.size());

                        adapter.notifyDataSetChanged();
                        // setNoMore fires only when the combined list is still empty.
                        if (data.size() < 1) //the end
                            homeWorkRecycler.setNoMore(true);

                        break;
                    }
                    case 3000: {

                        data.clear();
                        listAdapter.clear();
                        data = ((SupplyBean) msg.obj).data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Only the 3000 path clears the spinner that the swipe started.
                        homeSwipe.setRefreshing(false);
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }


                        break;
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops replies still queued for this handler before the fields are nulled. A reply posted
        // after this point is still caught by the null check in handleMessage.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
