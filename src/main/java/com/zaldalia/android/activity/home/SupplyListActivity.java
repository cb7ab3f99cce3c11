/*
 * Shows a paged, pull-to-refresh list of supply entries fetched through XjAPI, filtered by the
 * "type" and "id" intent extras and titled by the "title" extra. onCreate binds the views, builds
 * the recycler with its adapters and requests page 1. Pull-to-refresh resets the page to 1, and
 * load-more increments it. Each request passes XjAPI a Message aimed at the handler, with arg2
 * tagging the request kind. The handler applies the reply to beanList and supplyAdapter, shows or
 * hides the empty-state layout, and ends the spinners. The page counter is shared by the listeners
 * and the handler.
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
import com.zaldalia.android.adapter.home.SupplyAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.http.XjAPI;

import java.util.ArrayList;
import java.util.List;

public class SupplyListActivity extends BaseActivity {


    LuRecyclerView homeWorkRecycler;
    TextView workMsg;
    /**
     * The page number is 1-based and is sent as a string. Load-more raises it before the request,
     * and a failed load-more lowers it again, so a retry asks for the same page.
     */
    private int page = 1;
    private SupplyAdapter supplyAdapter;
    /**
     * This wrapper is what the recycler actually holds. It wraps supplyAdapter, so after data
     * changes the code calls notifyDataSetChanged on the wrapper.
     */
    private LuRecyclerViewAdapter adapter;
    /**
     * On a first load or a refresh this is replaced by the reply's list. On a load-more it is
     * extended with the new page.
     */
    private List<SupplyBean.DataBean> beanList = new ArrayList<>();
    SwipeRefreshLayout homeSwipe;
    LinearLayout activityApplyLayout;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        // bind must follow setContentView, because the views are looked up in the content just
        // set. It must also precede initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
        // The field already starts at 1. Resetting it here guarantees the first request asks for
        // page 1.
        page = 1;
        initHttp();
    }


    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // The arguments are the type extra, an empty string, the id extra and the page as a
        // string. The arg2 value set above is how the handler tells this reply from refresh and
        // load-more replies.
        XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"),"",getIntent().getStringExtra("id"), page + "");

    }

    /**
     * Only replies with what == 1 are applied; a failed reply just stops the refresh or load-more.
     * arg2 selects the action: 1000 is the first load, 2000 a pull-to-refresh, 3000 a load-more
     * that appends.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The null check skips replies that arrive after onDestroy, when unbind has nulled the
            // views.
            if (msg.what == 1 && homeWorkRecycler != null) {
                switch (msg.arg2) {
                    case 1000:
                        beanList.clear();
                        supplyAdapter.clear();
                        // The reply's data must be non-null, because its size is read right after.
                        beanList = ((SupplyBean) msg.obj).data;
                        // An empty first page shows activityApplyLayout and a non-empty one hides
                        // it. For example, 0 items gives VISIBLE and 5 items gives GONE.
                        if(beanList.size()>0){
                            activityApplyLayout.setVisibility(View.GONE);
                        }else{
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        supplyAdapter.setDataList(beanList);
                        // refreshComplete receives the number of items just loaded. The recycler
                        // uses this count to end its loading state.
                        homeWorkRecycler.refreshComplete(beanList.size());
                        homeSwipe.setRefreshing(false);
                        break;
                    case 2000:
                        beanList.clear();
                        supplyAdapter.clear();
                        beanList = ((SupplyBean) msg.obj).data;
                        supplyAdapter.setDataList(beanList);
                        homeWorkRecycler.refreshComplete(beanList.size());
                        // A refresh re-enables load-more, in case an earlier empty page had
                        // switched it off.
                        homeWorkRecycler.setNoMore(false);
                        adapter.notifyDataSetChanged();

                        if(beanList.size()>0){
                            activityApplyLayout.setVisibility(View.GONE);
                        }else{
                            activityApplyLayout.setVisibility(View.VISIBLE);
                        }
                        homeSwipe.setRefreshing(false);
                        break;
                    case 3000:
                        List<SupplyBean.DataBean> dataBeans = ((SupplyBean) msg.obj).data;
                        beanList.addAll(dataBeans);
                        supplyAdapter.addAll(dataBeans);
                        homeWorkRecycler.refreshComplete(dataBeans.size());
                        adapter.notifyDataSetChanged();
                        // Only an empty page stops further loading. A short page, say 3 items,
                        // still allows one more request, and when that request returns 0 items the
                        // no-more state is set.
                        if (dataBeans.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                }
            } else if (msg.what == XjAPI.REQUEST_FAIL && homeWorkRecycler != null) {
                // Only a failed load-more rolls the page back. For example, if the request for
                // page 3 fails, page becomes 2, so the next scroll asks for page 3 again. A failed
                // refresh leaves page at 1.
                if (msg.arg2 == 3000) {
                    page = page - 1;
                    homeWorkRecycler.refreshComplete(0);
                }
                // Every failure stops the swipe spinner, whatever the request kind.
                homeSwipe.setRefreshing(false);
            }
        }
    };

    private void initView() {
        activityApplyLayout.setVisibility(View.GONE);
        viewTitle.setText(getIntent().getStringExtra("title"));
        // The text reads "no data yet" and is shown as the empty-state message.
        workMsg.setText("暂无数据");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        supplyAdapter = new SupplyAdapter(this);
        // supplyAdapter holds the items, and the wrapper adds the recycler's load-more footer
        // around them.
        adapter = new LuRecyclerViewAdapter(supplyAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so a refresh always reloads from page 1.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"),"",getIntent().getStringExtra("id"), page + "");

            }
        });
        // These colors are for the load-more footer's indicator, text and background.
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_357BF5, R.color.bg_color_357BF5, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens before the request is sent, and the handler's failure
                // branch undoes it.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"),"",getIntent().getStringExtra("id"), page + "");
            }
        });
    }

    /**
     * The view binder attaches this to taps on the close view.
     */
    public void onViewClicked() {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the bound views here is what makes the handler ignore replies that arrive
        // afterwards.
        ButterKnife.unbind(this);

    }
}
