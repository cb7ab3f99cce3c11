/*
 * Shows a paged supply list under an image banner, with pull-to-refresh, load-more and buttons
 * that lead to related screens. Each request hands XjAPI a Message aimed at handler and tagged in
 * arg2: 1000 for the banner, 2000 for the first page and 3000 for the next page. handleMessage
 * fills the banner or the list by that tag when what is 1. The page field is shared by the
 * refresh, load-more and failure paths, and a matching result from the submit screen reloads the
 * first page.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.adapter.home.SupplyAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.SupplyBannerBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyActivity extends BaseActivity {
    ImageView supplyLeft;
    ImageView supplyRight;
    Banner supplyBanner;
    LuRecyclerView supplyRecycler;
    SwipeRefreshLayout supplyRefresh;
    LinearLayout viewClose;
    ImageView supplySubmit;
    private SupplyAdapter supplyAdapter;
    /**
     * LuRecyclerView is given this wrapper, while rows are set on and added to supplyAdapter.
     */
    private LuRecyclerViewAdapter adapter;
    /**
     * Rows shown so far: replaced on each first-page reply and extended on each load-more reply.
     */
    private List<SupplyBean.DataBean> beanList = new ArrayList<>();
    /**
     * One-based number of the last page requested; refresh resets it, load-more raises it, and a
     * failed load-more lowers it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply);
        // bind must run before initView, which uses the bound views, and initView must run before
        // initHttp so the adapters exist when replies reach handler.
        ButterKnife.bind(this);
        initView();
        initHttp();

    }

    private void initHttp() {
        // The banner and first-page requests go out together, and handler deals with their replies
        // in whichever order they arrive, matched by arg2.
        Message message1 = handler.obtainMessage();
        message1.arg2 = 1000;
        message1.setTarget(handler);
        XjAPI.getBanner(message1);
        Message message2 = handler.obtainMessage();
        message2.arg2 = 2000;
        message2.setTarget(handler);
        XjAPI.getSupplyList(message2, page);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        supplyRecycler.setLayoutManager(linearLayoutManager);
        supplyAdapter = new SupplyAdapter(this);
        adapter = new LuRecyclerViewAdapter(supplyAdapter);
        supplyRecycler.setAdapter(adapter);
        supplyRefresh.setColorSchemeColors(getResources().getColor(R.color.bg_color_357BF5));
        supplyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 with tag 2000, so its reply replaces the list
                // instead of adding to it.
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                XjAPI.getSupplyList(message, page);
            }
        });
        supplyRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        supplyRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before sending. If the request fails, the REQUEST_FAIL branch
                // lowers it again, so the next load-more asks for the same page.
                page = page + 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                XjAPI.getSupplyList(message, page);

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that creates
     * the activity, where the views may be touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only replies with what == 1 fill the views; any other what stops the loading indicators.
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        final List<SupplyBannerBean.DataBean> data = ((SupplyBannerBean) msg.obj).data;
                        List<String> imageUrls = new ArrayList<>();
                        // imageUrls keeps the order of data, so the position passed to
                        // OnBannerClick indexes the same entry in data.
                        for (int i = 0; i < data.size(); i++) {
                            imageUrls.add(data.get(i).img_url);
                        }
//设置图片加载器
                        supplyBanner.setImageLoader(new GlideImageLoader());
//设置轮播时间
                        supplyBanner.setDelayTime(5000);
//设置图片集合
                        supplyBanner.setImages(imageUrls);
//banner设置方法全部调用完毕时最后调用
                        supplyBanner.start();
                        // Type 1 opens WebActivity with the entry's link_url; any other type opens
                        // SupplyBannerActivity with its content.
                        supplyBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                if (1 == data.get(position).type) {
                                    Bundle bean = new Bundle();
                                    bean.putString("title", data.get(position).title);
                                    bean.putString("url", data.get(position).link_url);
                                    ActivityTools.goNextActivity(SupplyActivity.this, WebActivity.class, bean);
                                } else {
                                    Bundle bean = new Bundle();
                                    bean.putString("title", data.get(position).title);
                                    bean.putString("content", data.get(position).content);
                                    ActivityTools.goNextActivity(SupplyActivity.this, SupplyBannerActivity.class, bean);
                                }

                            }
                        });

                        break;
                    case 2000:
                        // Tag 2000 is a fresh first page: the old rows are dropped and the reply's
                        // list becomes beanList.
                        beanList.clear();
                        supplyAdapter.clear();
                        beanList = ((SupplyBean) msg.obj).data;
                        supplyAdapter.setDataList(beanList);
                        // refreshComplete gets this reply's row count, and setNoMore(false) lets
                        // load-more fire again after an earlier page ran out.
                        supplyRecycler.refreshComplete(beanList.size());
                        adapter.notifyDataSetChanged();
                        supplyRefresh.setRefreshing(false);
                        supplyRecycler.setNoMore(false);
                        break;
                    case 3000:
                        List<SupplyBean.DataBean> pageBeanList = ((SupplyBean) msg.obj).data;
                        beanList.addAll(pageBeanList);
                        supplyAdapter.addAll(pageBeanList);
                        supplyRecycler.refreshComplete(pageBeanList.size());
                        // A page shorter than 10 rows is taken as the last. A 7-row reply sets
                        // no-more, while a 10-row reply leaves load-more on, and the next request
                        // may return 0 rows.
                        if (pageBeanList.size() < 10) {
                            supplyRecycler.setNoMore(true);
                        }
                        break;
                }
            } else if (msg.what == XjAPI.REQUEST_FAIL) {
                // Only a failed load-more rolls the page back and ends the footer's loading state.
                // For example, page 3 fails and page becomes 2. A failed banner or first-page
                // request only stops the spinner.
                if (msg.arg2 == 3000) {
                    page = page - 1;
                    supplyRecycler.refreshComplete(0);
                }
                supplyRefresh.setRefreshing(false);
            }
        }
    };

    public void onViewClicked(View view) {
        // Matches the five ids wired in the view binder; any other id does nothing.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.supply_submit:
                // onActivityResult checks for request code 1000 before reloading the list.
                ActivityTools.goNextActivityForResult(SupplyActivity.this, SupplyInfoActivity.class, 1000);
                break;
            case R.id.view_delete:
                ActivityTools.goNextActivity(SupplyActivity.this, SupplyMyListActivity.class);
                break;
            case R.id.supply_left:
                // supply_left and supply_right open the same SupplyTwoActivity and differ only in
                // the "type" extra, "1" or "2".
                Bundle left = new Bundle();
                left.putString("type", "1");
                ActivityTools.goNextActivity(this, SupplyTwoActivity.class, left);
                break;
            case R.id.supply_right:
                Bundle right = new Bundle();
                right.putString("type", "2");
                ActivityTools.goNextActivity(this, SupplyTwoActivity.class, right);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the submit screen returns result code 1000. Any other
        // result leaves the list as it is.
        if (1000 == requestCode && 1000 == resultCode) {
            page = 1;
            Message message = handler.obtainMessage();
            message.arg2 = 2000;
            message.setTarget(handler);
            XjAPI.getSupplyList(message, page);
        }

    }
}
