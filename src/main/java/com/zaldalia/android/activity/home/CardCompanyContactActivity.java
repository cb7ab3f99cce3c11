/*
 * Shows a company's contact entries in a pull-to-refresh list that loads more pages on scroll, and
 * opens a phone popup for an entry. onCreate sets the layout, binds the views, prepares the list
 * and then asks HttpAPI.getCompanyDetail for page 1. Each request carries a Message whose arg2
 * tags it as the first load (1000), a refresh (2000) or a load more (3000). Replies reach handler
 * through that Message, and handler reads the tag to decide whether to replace or append to
 * beanList and which indicator to stop. All three paths share page.
 */
package com.zaldalia.android.activity.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.CardContactListAdapter;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.CardNetListBean;
import com.zaldalia.android.callback.Contact1ItemClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CardCompanyContactActivity extends BaseActivity implements Contact1ItemClickCallback {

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

    private LuRecyclerViewAdapter luRecyclerViewAdapter;
    private CardContactListAdapter listAdapter;
    /**
     * Rows currently shown. The list inside each first-load or refresh reply replaces it, and each
     * load-more reply grows it.
     */
    private List<CardNetListBean.DataBeanX.ListBean.DataBean> beanList = new ArrayList<>();
    /**
     * The page last requested. It is 1 at start and after a refresh, goes up before each load more
     * and comes back down if that load more fails. For example, from page 3 a failed load more
     * asks for 4 and ends back at 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_news_list);
        // The callback is registered through a static setter. It is set again in onResume, so this
        // activity takes the slot back if another screen set its own while this one was hidden.
        // onDestroy clears it.
        CardContactListAdapter.setClickCallback(this);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();

        initHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CardContactListAdapter.setClickCallback(this);
    }

    @Override
    protected void onDestroy() {
        CardContactListAdapter.setClickCallback(null);
        super.onDestroy();
    }

    /**
     * Starts the first load. Tag 1000 makes handler replace the list without touching the refresh
     * spinner. companyId, id and type come from the launching intent; uid and card_id come from
     * stored preferences.
     */
    private void initHttp() {
        Message obtain = handler.obtainMessage();
        obtain.arg2 = 1000;
        obtain.setTarget(handler);
        HttpAPI.getCompanyDetail(obtain,
                page,
                getIntent().getStringExtra("companyId"),
                getIntent().getStringExtra("id"),
                getIntent().getStringExtra("type"),
                PreferencesUtils.getString("uid"),
                PreferencesUtils.getString("card_id"));
    }

    /**
     * Wraps listAdapter in a LuRecyclerViewAdapter so the recycler can show its load-more footer.
     * Then it sends pull-to-refresh and load-more to the same request with different arg2 tags.
     */
    private void initView() {
        viewTitle.setText(getIntent().getStringExtra("title"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardNewsListRecycler.setLayoutManager(layoutManager);
        listAdapter = new CardContactListAdapter(this);
        luRecyclerViewAdapter = new LuRecyclerViewAdapter(listAdapter);
        cardNewsListRecycler.setAdapter(luRecyclerViewAdapter);
        cardNewsListSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        cardNewsListRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        cardNewsListSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. Tag 2000 makes handler drop the old rows and stop
                // the spinner.
                page = 1;
                Message obtain = handler.obtainMessage();
                obtain.arg2 = 2000;
                obtain.setTarget(handler);
                HttpAPI.getCompanyDetail(obtain,
                        page,
                        getIntent().getStringExtra("companyId"),
                        getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("type"),
                        PreferencesUtils.getString("uid"),
                        PreferencesUtils.getString("card_id"));
            }
        });
        cardNewsListRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page goes up before sending, so the request asks for the next page. Tag 3000
                // makes handler append the rows, or undo this step on failure.
                page++;
                Message obtain = handler.obtainMessage();
                obtain.arg2 = 3000;
                obtain.setTarget(handler);
                HttpAPI.getCompanyDetail(obtain,
                        page,
                        getIntent().getStringExtra("companyId"),
                        getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("type"),
                        PreferencesUtils.getString("uid"),
                        PreferencesUtils.getString("card_id"));
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemPhoneClick(CardNetListBean.DataBeanX.ListBean.DataBean phone) {
        // Only phone1 is offered, as the single entry of the phone popup.
        initPhoneDialog(phone.phone1);
    }

    @Override
    public void onItemAddressClick(CardNetListBean.DataBeanX.ListBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("j", bean.longitude);
        bundle.putString("w", bean.latitude);
        bundle.putString("address", bean.address);
    }

    private PopupWindow popview;

    /**
     * Builds a new full-screen PopupWindow on each call and keeps it in popview. Both dismiss
     * listeners close whichever popup was created last.
     */
    private void initPhoneDialog(String phone) {
        View view = LayoutInflater.from(CardCompanyContactActivity.this).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A fully transparent background keeps the screen beneath visible through the full-screen
        // popup.
        popview.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Gravity.BOTTOM with zero offsets pins the window to the bottom edge. Because it matches
        // the parent size, it covers the whole screen.
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        RecyclerView layoutRecycler = view.findViewById(R.id.layout_recycler);
        TextView layoutCancel = view.findViewById(R.id.layout_cancel);

        // PhoneAdapter takes an array, so the one number is wrapped in a one-element array.
        String[] str = new String[1];
        str[0] = phone;

        PhoneAdapter phoneAdapter = new PhoneAdapter(CardCompanyContactActivity.this, str);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(CardCompanyContactActivity.this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRecycler.setLayoutManager(layoutManager3);
        layoutRecycler.setAdapter(phoneAdapter);
        // Tapping the popup's outer layout or the cancel text dismisses it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Only replies with msg.what == 1 fill the list; a failed (what 2) refresh or load-more stops
     * its indicator, and a failed load-more rolls the page back. Any other what, or an arg2 other
     * than 1000, 2000 or 3000, is ignored. msg.obj is cast to CardNetListBean, and data.list.data
     * is read without null checks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            // First load: the reply's list replaces beanList and goes to the
                            // adapter as is. The refresh spinner is left alone.
                            beanList.clear();
                            CardNetListBean listBean = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX data = listBean.data;
                            beanList = data.list.data;
                            listAdapter.setDataList(beanList);
                            break;
                        case 2000:
                            beanList.clear();
                            // Refresh: both lists are emptied before the new page goes in. Then
                            // the wrapper redraws, and load-more is switched back on, since an
                            // earlier empty page may have switched it off.
                            listAdapter.clear();
                            CardNetListBean listBean2 = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX data2 = listBean2.data;
                            beanList = data2.list.data;
                            listAdapter.addAll(beanList);
                            luRecyclerViewAdapter.notifyDataSetChanged();
                            cardNewsListSwipe.setRefreshing(false);
                            cardNewsListRecycler.setNoMore(false);
                            break;
                        case 3000:
                            CardNetListBean listBean3 = (CardNetListBean) msg.obj;
                            CardNetListBean.DataBeanX data3 = listBean3.data;
                            // Load more appends to beanList. After a first load or refresh,
                            // beanList is the list object taken from that reply.
                            beanList.addAll(data3.list.data);
                            listAdapter.setDataList(beanList);
                            // refreshComplete gets the number of new rows. A page with fewer than
                            // 1 row turns off further load-more, so a reply with 0 rows ends
                            // paging.
                            cardNewsListRecycler.refreshComplete(data3.list.data.size());
                            listAdapter.notifyDataSetChanged();
                            if (data3.list.data.size() < 1) {
                                cardNewsListRecycler.setNoMore(true);
                            }
                            break;
                    }
                    break;
                case 2:
                    if (msg.arg2 == 2000) {
                        cardNewsListSwipe.setRefreshing(false);
                    } else if (msg.arg2 == 3000) {
                        // A failed load more undoes the page++ made in onLoadMore, so the next
                        // scroll retries the same page. It reports 0 new rows to end the footer's
                        // loading state.
                        page--;
                        cardNewsListRecycler.refreshComplete(0);
                    }
                    break;
            }
        }
    };
}
