/*
 * Shows articles in a paged list with pull-to-refresh and an empty-state message. Every request
 * goes through HttpAPI.getArticleList with a Message aimed at the shared handler, and arg2 records
 * why it was sent: 1000 for the first load, 2000 for the next page, 3000 for a refresh. The
 * handler applies each reply to the shared data list and page counter. ButterKnife must bind the
 * views before initView runs. Unbinding in onDestroy nulls the views, so the handler can discard
 * replies that arrive afterwards.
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
import com.zaldalia.android.adapter.home.HomeGetListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.ArticleListBean;
import com.zaldalia.android.http.HttpAPI;

import java.util.ArrayList;
import java.util.List;

public class WorkActivity extends BaseActivity {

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
    TextView workMsg;
    LinearLayout activityApplyLayout;
    private LuRecyclerViewAdapter adapter;
    private HomeGetListAdapter listAdapter;
    /**
     * Page number sent with the next request. The first load and a refresh reset it to 1, and
     * load-more increments it before asking.
     */
    private int page = 1;
    /**
     * Rows currently shown. The first load and a refresh replace this reference with the reply's
     * list; load-more appends to it.
     */
    private List<ArticleListBean.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        ButterKnife.bind(this);
        initView();
        page = 1;
        initHttp();
    }

    private void initHttp() {
        // obtainMessage returns a Message already targeted at handler. arg2 1000 makes the handler
        // replace the list and update the empty state.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getArticleList(message, "0", page + "");
    }

    private void initView() {
        viewTitle.setText("获客文章");
        workMsg.setText("暂无数据");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(layoutManager);
        listAdapter = new HomeGetListAdapter(this);
        // listAdapter is wrapped so the LuRecyclerView can add its loading footer. Changes are
        // therefore announced on the wrapper, not on listAdapter.
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and arg2 3000 makes the handler replace the list
                // and stop the spinner.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getArticleList(message, "0", page + "");
            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_357BF5, R.color.bg_color_357BF5, R.color.bg_color_trans);
        //设置底部加载颜色
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is incremented before the request, so the first load-more after page
                // 1 asks for page 2.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getArticleList(message, "0", page + "");
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy has unbound the views this field is null, so a reply that lands
            // later returns here instead of touching views that are gone.
            if (activityApplyLayout == null) {
                return;
            }
            // Only messages whose what is 1 are handled; any other reply leaves the list
            // unchanged.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    //初始化
                    case 1000:
                        data.clear();
                        listAdapter.clear();
                        ArticleListBean articleListBean1 = (ArticleListBean) msg.obj;
                        // data now points at the reply's own list rather than the one just
                        // cleared, and later load-more pages are appended into it.
                        data = articleListBean1.data.data;
                        listAdapter.setDataList(data);
                        adapter.notifyDataSetChanged();
                        // The empty-state layout is shown only when the first page has no rows.
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    //上拉加载
                    case 2000:
                        ArticleListBean articleListBean2 = (ArticleListBean) msg.obj;
                        List<ArticleListBean.DataBeanX.DataBean> data1 = articleListBean2.data.data;
                        data.addAll(data1);
                        listAdapter.setDataList(data);
                        // refreshComplete receives the total row count, not the size of this page,
                        // and ends the footer's loading state.
                        homeWorkRecycler.refreshComplete(data.size());
                        adapter.notifyDataSetChanged();
                        // Only an empty page turns off further load-more requests; a short page
                        // that still has rows does not.
                        if (data1.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    //下拉刷新
                    case 3000:
                        data.clear();
                        listAdapter.clear();
                        ArticleListBean articleListBean3 = (ArticleListBean) msg.obj;
                        data = articleListBean3.data.data;
                        listAdapter.addAll(data);
                        adapter.notifyDataSetChanged();
                        homeSwipe.setRefreshing(false);//取消刷新
                        if (data.size() > 0) {
                            activityApplyLayout.setVisibility(View.GONE);
                        } else {
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Click target of the close button, wired by the binder.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
