/*
 * Shows a paged, searchable supply list for the category type passed in the launching intent.
 * Startup first fetches the category list, and that reply triggers the first page request. Search,
 * clear, pull-to-refresh and load-more each call getSupplyListLst with the current query text and
 * the shared page counter. Every request carries a Handler message whose arg2 tells handleMessage
 * which reply it is, and that handler updates the list, adapters and loading indicators. Category
 * taps from the grid adapter open another screen, and a successful return from the submit screen
 * triggers a full reload.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.SupplyAdapter;
import com.zaldalia.android.adapter.home.SupplyGridAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.callback.SupplyItemCallback;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyTwoActivity extends BaseActivity implements SupplyItemCallback {

    /**
     * Bound by the generated ViewBinder in onCreate and null until ButterKnife.bind runs.
     */
    EditText supplyTwoEdit;
    LuRecyclerView supplyTwoList;
    SwipeRefreshLayout supplyRefresh;
    LinearLayout viewClose;
    ImageView supplyTwoSubmit;
    ImageView supplyIconTitle;

    /**
     * LuRecyclerView is given this wrapper, not supplyAdapter directly; data goes into
     * supplyAdapter and the wrapper is notified afterwards.
     */
    private LuRecyclerViewAdapter adapter;
    private SupplyAdapter supplyAdapter;
    /**
     * Categories from the 1000 reply. onItemClick indexes into this list, so it must hold data
     * before a grid tap is handled.
     */
    private List<ClassListBean.DataBean> homeBeans = new ArrayList<>();

    /**
     * Rows shown in the list. After a first-page or refresh reply, index 0 holds a blank DataBean
     * ahead of the server items.
     */
    private List<SupplyBean.DataBean> beanList = new ArrayList<>();
    /**
     * Sent as a string with each list request. It is reset to 1 for the first page and for
     * refresh, incremented for load more, and stepped back when a load-more request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_two);
        // Binding comes before initView, which dereferences the bound views. The grid callback is
        // set statically before any data arrives, so taps reach onItemClick.
        ButterKnife.bind(this);
        SupplyGridAdapter.setCallback(this);
        initView();
        initHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is reloaded here, so the page counter is kept in step with the loaded list.
    }

    /**
     * Starts the two-step load: the 1000 reply stores the categories and then requests the first
     * page. It is called again after a successful return from the submit screen.
     */
    private void initHttp() {

        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getClassList(message, getIntent().getStringExtra("type"));
    }

    private void initView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        supplyTwoList.setLayoutManager(manager1);
        supplyAdapter = new SupplyAdapter(this);
        supplyAdapter.setShow(true);
        adapter = new LuRecyclerViewAdapter(supplyAdapter);
        supplyTwoList.setAdapter(adapter);
        // The intent's type picks the header image: "1" gives the left title, and anything else,
        // including a missing extra, gives the right one.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            supplyIconTitle.setImageResource(R.mipmap.supply_left_title);
        } else {
            supplyIconTitle.setImageResource(R.mipmap.supply_right_title);
        }
        //设置下拉刷新控件颜色
        supplyRefresh.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        supplyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but keeps the current search text, so refreshing
                // during a search reloads that search.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"), supplyTwoEdit.getText().toString(), "", page + "");
            }
        });

        //设置尾部加载颜色
        supplyTwoList.setFooterViewColor(R.color.bg_color_357BF5, R.color.bg_color_357BF5, R.color.bg_color_trans);
        supplyTwoList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is bumped before the request. With page 3 loaded, the request asks for "4",
                // and a failed reply puts page back to 3.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 4000;
                message.setTarget(handler);
                XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"), supplyTwoEdit.getText().toString(), "", page + "");
            }
        });
        supplyTwoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    YUtils.closeSoftKeyboard();
                    page = 1;
                    Message message = handler.obtainMessage();
                    message.arg2 = 2000;
                    message.setTarget(handler);
                    XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"), supplyTwoEdit.getText().toString(), "", page + "");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Responses are routed by arg2: 1000 categories, 2000 first page (initial/search/clear), 3000
     * pull refresh, 4000 next page. Only what 1 carries data; a failed reply just stops the
     * loading indicators.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        ClassListBean classListBean = (ClassListBean) msg.obj;
                        // Categories are stored before the first page is requested, so the 2000
                        // reply can pass them to the adapter.
                        homeBeans = classListBean.data;
                        Message message = handler.obtainMessage();
                        message.arg2 = 2000;
                        message.setTarget(handler);
                        XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"), supplyTwoEdit.getText().toString(), "", page + "");
                        break;
                    case 2000:
                        beanList.clear();
                        SupplyBean fxBean1 = (SupplyBean) msg.obj;
                        beanList = fxBean1.data;
                        SupplyBean.DataBean dataBean1 = new SupplyBean.DataBean();
                        // The blank entry is prepended to every first-page and refresh result, so
                        // a reply of 10 items gives 11 rows.
                        beanList.add(0, dataBean1);
                        supplyTwoList.refreshComplete(beanList.size());
                        supplyAdapter.setDataList(beanList);
                        supplyRefresh.setRefreshing(false);
                        // Categories are handed to the adapter only on this path; the 3000 path
                        // does not pass them again.
                        supplyAdapter.setClassList(homeBeans);
                        // A new first page re-enables load more after an earlier empty page had
                        // switched it off.
                        supplyTwoList.setNoMore(false);
                        break;
                    case 3000:
                        beanList.clear();
                        supplyAdapter.clear();
                        SupplyBean fxBean = (SupplyBean) msg.obj;
                        beanList = fxBean.data;
                        SupplyBean.DataBean dataBean = new SupplyBean.DataBean();
                        beanList.add(0, dataBean);
                        supplyAdapter.setDataList(beanList);
                        supplyTwoList.refreshComplete(beanList.size());
                        adapter.notifyDataSetChanged();
                        supplyRefresh.setRefreshing(false);
                        supplyTwoList.setNoMore(false);

                        break;
                    case 4000:
                        SupplyBean fxBean2 = (SupplyBean) msg.obj;
                        List<SupplyBean.DataBean> dataList = fxBean2.data;
                        beanList.addAll(dataList);
                        supplyAdapter.addAll(dataList);
                        supplyTwoList.refreshComplete(dataList.size());
                        adapter.notifyDataSetChanged();
                        // An empty page ends paging: with 0 new items the footer switches to
                        // no-more, and page stays at the number just requested.
                        if (dataList.size() < 1) {
                            supplyTwoList.setNoMore(true);
                        }
                        break;
                }
            } else if (msg.what == XjAPI.REQUEST_FAIL) {
                // Only load-more rolls back page, because the other requests have already set it
                // to 1. refreshComplete(0) ends the footer's loading state.
                if (msg.arg2 == 4000) {
                    page = page - 1;
                    supplyTwoList.refreshComplete(0);
                }
                supplyRefresh.setRefreshing(false);
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supply_two_delete:
                // The text is cleared first, so the reload asks for the unfiltered first page with
                // an empty query.
                supplyTwoEdit.setText("");
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSupplyListLst(message, getIntent().getStringExtra("type"), supplyTwoEdit.getText().toString(), "", page + "");
                break;
            case R.id.view_close:
                finish();
                break;
            case R.id.supply_two_submit:
                Bundle bundle = new Bundle();
                bundle.putString("type", getIntent().getStringExtra("type"));
                // Opened with request code 1000, which onActivityResult checks for.
                ActivityTools.goNextActivityForResult(this, SupplyInfoActivity.class, bundle, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the submit screen returns result 1000. page is reset so the
        // reload starts from the first page.
        if (1000 == requestCode && 1000 == resultCode) {
            page = 1;
            initHttp();
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("type", getIntent().getStringExtra("type"));
        // position indexes homeBeans, the category list, not beanList. Its id and name go to
        // SupplyListActivity along with the type.
        bundle.putString("id", homeBeans.get(position).id + "");
        bundle.putString("title", homeBeans.get(position).name + "");
        ActivityTools.goNextActivity(this, SupplyListActivity.class, bundle);
    }
}
