/*
 * Shows a paged list of SMS records fetched with XjAPI.getSnsLst, and shows activityApplyLayout
 * instead when there are none. Each request takes a Message from handler and tags arg2: 1000 for
 * the first load, 2000 for load-more and 3000 for pull-to-refresh. On the reply, handler reads
 * that tag to decide whether to replace data or append to it. page is shared by all three paths:
 * refresh resets it to 1, load-more raises it before asking, and a failed load-more lowers it
 * again.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.SnsListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.SnsListBean;
import com.zaldalia.android.http.XjAPI;

import java.util.ArrayList;
import java.util.List;

public class SnsLstActivity extends BaseActivity {
    /**
     * These fields are package-visible so that SnsLstActivity$$ViewBinder can assign them in bind
     * and null them in unbind.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    LinearLayout activityApplyLayout;
    TextView workMsg;
    /**
     * adapter wraps listAdapter and is the adapter set on the recycler, so change notifications go
     * to it. listAdapter holds the rows.
     */
    private LuRecyclerViewAdapter adapter;
    private SnsListAdapter listAdapter;
    /**
     * The last page number requested. It is sent to the server as a decimal string, so page 1 goes
     * out as "1".
     */
    private int page = 1;
    /**
     * The rows shown so far. The first load and refresh point it at the reply's list, and
     * load-more appends to it.
     */
    private List<SnsListBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        ButterKnife.bind(this);
        // initView runs first so that listAdapter and adapter are set before the first request
        // goes out.
        initView();
        page = 1;
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // Tag 1000 sends the reply to handleMessage's first-load branch.
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getSnsLst(message, page + "");
    }

    private void initView() {
        viewTitle.setText("短信记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(layoutManager);
        listAdapter = new SnsListAdapter(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        workMsg.setText("暂无历史记录，点击短信助手去发送");
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 and uses tag 3000. That branch replaces the
                // rows, stops the spinner and allows load-more again.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSnsLst(message, page + "");
            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_357BF5, R.color.bg_color_357BF5, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent. If the request fails, the
                // REQUEST_FAIL branch lowers it again. For example, page 2 becomes 3 here and
                // returns to 2, so the next load-more asks for page 3 again.
                page = page + 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSnsLst(message, page + "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * touch views. Only replies with what == 1 carry a list; any other value just ends the pending
     * load-more or refresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000://首次加载列表
                        // The old list is emptied before data is pointed at the reply's list, and
                        // then listAdapter is refilled from the new list.
                        data.clear();
                        listAdapter.clear();
                        SnsListBean listBean = (SnsListBean) msg.obj;
                        data = listBean.data;
                        listAdapter.addAll(data);
                        // activityApplyLayout holds the empty-state message. It is shown only when
                        // the reply has no rows.
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        List<SnsListBean.DataBean> list = ((SnsListBean) msg.obj).data;
                        // Load-more appends the new page to data, then hands the whole list back
                        // to listAdapter.
                        data.addAll(list);
                        listAdapter.setDataList(data);
                        // refreshComplete receives the total row count after the append. For
                        // example, 20 rows plus a page of 10 passes 30.
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        // An empty page marks the list as having no more pages. Only the refresh
                        // branch clears that mark.
                        if (list.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        data.clear();
                        listAdapter.clear();
                        SnsListBean listBean1 = (SnsListBean) msg.obj;
                        data = listBean1.data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        // The refresh reply stops the spinner and clears any no-more mark left by
                        // an earlier empty page, so load-more works again on the new list.
                        homeSwipe.setRefreshing(false);
                        homeWorkRecycler.setNoMore(false);
                        break;
                }
            } else if (msg.what == XjAPI.REQUEST_FAIL && msg.arg2 == 2000) {
                // A failed load-more lowers page back to the last page that loaded and ends the
                // footer's loading state, with the current row count.
                page = page - 1;
                homeWorkRecycler.refreshComplete(data.size());
            } else if (msg.what == XjAPI.REQUEST_FAIL && msg.arg2 == 3000) {
                // A failed refresh only stops the spinner; the rows already shown stay as they
                // are.
                homeSwipe.setRefreshing(false);
            }
        }
    };

    public void onViewClicked(View view) {
        // Both bound clicks close the screen. workMsg is the empty-state text, so tapping it also
        // leaves.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.work_msg:
                finish();
                break;
        }
    }
}
