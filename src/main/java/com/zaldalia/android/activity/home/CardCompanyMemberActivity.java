/*
 * Shows a paged list of member entries for one company, taken from HttpAPI.getCompanyDetail, with
 * pull-to-refresh and scroll-to-load-more. Every request gets a Message from handler whose arg2
 * tags it as first load, refresh or load-more, and handleMessage applies the reply by that tag
 * once msg.what gives the outcome. The page counter and beanList are shared by the three paths:
 * refresh restarts at page 1, load-more moves page forward and appends rows, and a failed
 * load-more moves it back. onCreate must bind views, then build the adapters, then send the first
 * request, since each step uses what the one before sets up.
 */
package com.zaldalia.android.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zaldalia.android.adapter.home.CardMemberListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.CardNetListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CardCompanyMemberActivity extends BaseActivity {

    /**
     * Left package-private because the generated ViewBinder in this package assigns these fields
     * directly from the layout.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView cardNewsListRecycler;
    SwipeRefreshLayout cardNewsListSwipe;

    private CardMemberListAdapter listAdapter;
    private LuRecyclerViewAdapter luRecyclerViewAdapter;
    /**
     * Holds the rows shown so far; first load and refresh replace it with the reply's own list,
     * and load-more appends later pages to it.
     */
    private List<CardNetListBean.DataBeanX.ListBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_news_list);
        // Must run before initView, which reads viewTitle and the list views that only binding
        // assigns.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so that listAdapter and luRecyclerViewAdapter exist when the reply
        // is applied.
        initHttp();
    }

    /**
     * 1-based page number sent with every request. Example: after pages 1 and 2, page is 2; a
     * load-more raises it to 3, and if that reply fails it drops back to 2, so the next scroll
     * asks for page 3 again.
     */
    private int page = 1;

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // companyId, id and type come from the launching intent, and uid and card_id come from
        // stored preferences; an extra that the intent lacks is passed as null.
        HttpAPI.getCompanyDetail(message, page, getIntent().getStringExtra("companyId"), getIntent().getStringExtra("id")
                , getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }

    // arg2: 1000 = first load, 2000 = pull to refresh, 3000 = load more
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only replies with what == 1 fill the rows. A failed reply stops the refresh spinner
            // or loading state, and a failed load-more rolls the page back.
            switch (msg.what) {
                case 1: {
                    switch (msg.arg2) {
                        case 1000: {
                            // Empties the old list object, then points beanList at the reply's
                            // list, which setDataList hands to the adapter.
                            beanList.clear();
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX = bean.data;
                            beanList = dataBeanX.list.data;
                            listAdapter.setDataList(beanList);
                            break;
                        }
                        case 2000: {
                            beanList.clear();
                            // Both the field list and the adapter's rows are emptied before the
                            // new first page is added, so rows from later pages do not survive a
                            // refresh; setNoMore(false) reopens load-more after an earlier empty
                            // page closed it.
                            listAdapter.clear();
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX = bean.data;
                            beanList = dataBeanX.list.data;
                            listAdapter.addAll(beanList);
                            luRecyclerViewAdapter.notifyDataSetChanged();
                            cardNewsListSwipe.setRefreshing(false);
                            cardNewsListRecycler.setNoMore(false);
                            break;
                        }
                        case 3000: {
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX = bean.data;
                            // Appends the new page below the rows already shown and gives the
                            // whole list to the adapter; refreshComplete is told how many new rows
                            // arrived so it can close the loading footer.
                            beanList.addAll(dataBeanX.list.data);
                            listAdapter.setDataList(beanList);
                            cardNewsListRecycler.refreshComplete(dataBeanX.list.data.size());
                            listAdapter.notifyDataSetChanged();
                            // Only an empty page ends paging. Example: a reply with 3 rows leaves
                            // load-more active, so the next scroll asks for the following page; a
                            // reply with 0 rows calls setNoMore(true).
                            if (dataBeanX.list.data.size() < 1) {
                                cardNewsListRecycler.setNoMore(true);
                            }
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    // A failed first load (arg2 1000) changes nothing, so the list stays empty
                    // until the user pulls to refresh.
                    if (msg.arg2 == 2000) {
                        cardNewsListSwipe.setRefreshing(false);
                    } else if (msg.arg2 == 3000) {
                        page--;
                        // Runs after page is rolled back; refreshComplete(0) closes the loading
                        // footer without adding rows.
                        cardNewsListRecycler.refreshComplete(0);
                    }
                    break;
                }
            }
        }
    };

    /**
     * listAdapter holds the rows and is wrapped in LuRecyclerViewAdapter, the adapter
     * LuRecyclerView takes; refresh notifies the wrapper, while load-more notifies listAdapter
     * directly.
     */
    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cardNewsListRecycler.setLayoutManager(manager);
        listAdapter = new CardMemberListAdapter(this);
        luRecyclerViewAdapter = new LuRecyclerViewAdapter(listAdapter);
        cardNewsListRecycler.setAdapter(luRecyclerViewAdapter);

        // setColorSchemeColors wants a resolved color, hence getColor, while setFooterViewColor
        // below is given the color resource ids themselves.
        cardNewsListSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        cardNewsListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        cardNewsListSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, whatever page load-more had
                // reached.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getCompanyDetail(message, page, getIntent().getStringExtra("companyId"), getIntent().getStringExtra("id")
                        , getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
            }
        });

        cardNewsListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the request so that it asks for the next unseen page;
                // the failure branch in handleMessage undoes this.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getCompanyDetail(message, page, getIntent().getStringExtra("companyId"), getIntent().getStringExtra("id")
                        , getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
            }
        });
    }

    /**
     * Called by the ViewBinder's listener on view_close; closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
