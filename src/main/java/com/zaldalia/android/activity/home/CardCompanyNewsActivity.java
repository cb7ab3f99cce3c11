/*
 * Lists news entries for a company in pages fetched by HttpAPI.getCompanyDetail, with
 * swipe-to-refresh and a load-more footer. The three request paths, onCreate's first load,
 * onRefresh and onLoadMore, each pass a Message from handler tagged in arg2. handleMessage uses
 * what for the outcome and arg2 for how to apply the rows. page and beanList are the state those
 * paths share; views must be bound before initView builds the adapters, and the adapters must
 * exist before the first reply is applied.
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
import com.zaldalia.android.adapter.home.CardNewsListAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.CardNetListBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CardCompanyNewsActivity extends BaseActivity {
    /**
     * Package-private so that CardCompanyNewsActivity$$ViewBinder, in the same package, can assign
     * them during ButterKnife.bind.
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

    /**
     * CardNewsListAdapter renders the rows, and luRecyclerViewAdapter wraps it for LuRecyclerView.
     */
    private CardNewsListAdapter listAdapter;
    private LuRecyclerViewAdapter luRecyclerViewAdapter;
    /**
     * Rows on screen: swapped for the reply's list on first load and refresh, and grown with each
     * further page on load-more.
     */
    private List<CardNetListBean.DataBeanX.ListBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_news_list);
        // Binding comes first because initView dereferences viewTitle, cardNewsListRecycler and
        // cardNewsListSwipe.
        ButterKnife.bind(this);
        initView();
        initHttp();
    }
    /**
     * The page last requested: it starts at 1, returns to 1 on refresh, goes up by 1 per load-more
     * and down by 1 when that load-more fails. Example: if page 4 is requested and fails, page is
     * left at 3, so the retry asks for 4 again.
     */
    private int page = 1;
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Request fields are companyId, id and type from the intent extras, and uid and card_id
        // from preferences; title is read separately in initView.
        HttpAPI.getCompanyDetail(message,page,getIntent().getStringExtra("companyId"),getIntent().getStringExtra("id")
                ,getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"),PreferencesUtils.getString("card_id"));
    }
    // arg2: 1000 = first load, 2000 = pull to refresh, 3000 = load more
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with any what other than 1 stop the refresh spinner or loading state, and
            // a failed load-more rolls the page back.
            switch (msg.what) {
                case 1: {
                    switch (msg.arg2) {
                        case 1000: {
                            // Empties the current list object before beanList is replaced by the
                            // first page from the reply.
                            beanList.clear();
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX =bean.data;
                            beanList = dataBeanX.list.data;
                            listAdapter.setDataList(beanList);
                            break;
                        }
                        case 2000: {
                            // The refresh reply replaces everything: the old list and adapter rows
                            // are cleared, page 1 is added, and setNoMore(false) reopens load-more
                            // if an empty page had closed it.
                            beanList.clear();
                            listAdapter.clear();
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX =bean.data;
                            beanList = dataBeanX.list.data;
                            listAdapter.addAll(beanList);
                            // The wrapper is notified because it is the adapter attached to the
                            // recycler view.
                            luRecyclerViewAdapter.notifyDataSetChanged();
                            cardNewsListSwipe.setRefreshing(false);
                            cardNewsListRecycler.setNoMore(false);
                            break;
                        }
                        case 3000: {
                            CardNetListBean bean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX dataBeanX =bean.data;
                            // New rows are appended, so earlier pages stay in order above them;
                            // refreshComplete is told how many arrived.
                            beanList.addAll(dataBeanX.list.data);
                            listAdapter.setDataList(beanList);
                            cardNewsListRecycler.refreshComplete(dataBeanX.list.data.size());
                            listAdapter.notifyDataSetChanged();
                            // A page with no rows ends paging: 0 rows sets setNoMore(true), while
                            // any nonzero count, even 1, keeps load-more open.
                            if(dataBeanX.list.data.size()<1){
                                cardNewsListRecycler.setNoMore(true);
                            }
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    // Only refresh and load-more have loading state to undo; a failed first load
                    // leaves the empty list as it is.
                    if (msg.arg2 == 2000) {
                        cardNewsListSwipe.setRefreshing(false);
                    } else if (msg.arg2 == 3000) {
                        page--;
                        // Ends the load-more footer with zero new rows once page has been rolled
                        // back.
                        cardNewsListRecycler.refreshComplete(0);
                    }
                    break;
                }
            }
        }
    };
    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cardNewsListRecycler.setLayoutManager(manager);
        listAdapter =new CardNewsListAdapter(this);
        luRecyclerViewAdapter = new LuRecyclerViewAdapter(listAdapter);
        // The wrapper, not listAdapter, goes to setAdapter, so notifications meant to redraw the
        // whole list go to it.
        cardNewsListRecycler.setAdapter(luRecyclerViewAdapter);

        cardNewsListSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // setColorSchemeColors above takes a resolved color int, while setFooterViewColor is
        // passed the color resource ids directly.
        cardNewsListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);

        cardNewsListSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts paging from page 1 before it sends the request.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getCompanyDetail(message,page,getIntent().getStringExtra("companyId"),getIntent().getStringExtra("id")
                        ,getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"),PreferencesUtils.getString("card_id"));
            }
        });

        cardNewsListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the call so the request carries the next page; handleMessage
                // decrements it again if the reply fails.
                page++;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getCompanyDetail(message,page,getIntent().getStringExtra("companyId"),getIntent().getStringExtra("id")
                        ,getIntent().getStringExtra("type"), PreferencesUtils.getString("uid"),PreferencesUtils.getString("card_id"));
            }
        });
    }

    /**
     * Wired by the ViewBinder to clicks on view_close; ends the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
