/*
 * Shows a category-tabbed, pull-to-refresh list of the user's shop items and lets the user edit,
 * reorder, add or open them. Every server call goes through HttpAPI with a Message whose arg2 tags
 * the request; the shared handler switches on that tag to update the tabs or the list. The current
 * category id, the page number and the accumulated list data1 are fields shared by the tab,
 * refresh and load-more listeners and the handler. Child screens are started with request code
 * 1000 and, when they return result 1000, the category tabs are refetched and rebuilt.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.MineGoodsListAdapter;
import com.zaldalia.android.adapter.mine.ShopTypeTagAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.callback.DialogEditSubmitCallback;
import com.zaldalia.android.callback.MyShopClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.EditDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerActivity extends BaseActivity implements MyShopClickCallback {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TabLayout shopTag;
    LinearLayout shopTypeManager;
    LinearLayout shopAdd;
    ViewPager shopPager;
    LuRecyclerView shopRecycler;
    SwipeRefreshLayout shopSwipe;
    private LuRecyclerViewAdapter adapter;
    private ShopTypeTagAdapter typeTagAdapter;
    private EditDialog editDialog;
    private MineGoodsListAdapter listAdapter;
    /**
     * Category list from the last type response; the tab listener indexes into it, so it must be
     * set before a tab is selected.
     */
    private MineShopTypeBean.DataBeanX data;
    /**
     * Category id sent with every list request; "0" matches the id of the prepended all-categories
     * tab.
     */
    private String id = "0";
    private int page = 1;
    /**
     * Single list handed to listAdapter; pages are appended to it or it is cleared and refilled.
     */
    private List<MineShopListBean.DataBeanX.DataBean> data1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        ButterKnife.bind(this);
        // One dialog is reused for every sort edit; its buttons are re-wired on each use.
        editDialog = new EditDialog(this, false);
        // Registers this activity on the adapter class, not the instance, as the receiver of
        // update, sort and item clicks.
        MineGoodsListAdapter.setClickCallback(this);
        initView();
        // Requests go out only after initView, since their responses write into the adapters it
        // creates.
        initHttp();
    }

    /**
     * Fires the category request (tag 1000) and the first list page for the current id (tag 3000);
     * the two responses may arrive in either order.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
        Message message1 = handler.obtainMessage();
        message1.arg2 = 3000;
        message1.setTarget(handler);
        HttpAPI.getOnShopList(message1, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
    }

    private void initView() {
        viewTitle.setText("服务管理");
        typeTagAdapter = new ShopTypeTagAdapter(getSupportFragmentManager());
        shopPager.setAdapter(typeTagAdapter);
        shopTag.setupWithViewPager(shopPager);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        shopRecycler.setLayoutManager(manager);
        listAdapter = new MineGoodsListAdapter(this);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        shopRecycler.setAdapter(adapter);
        shopSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        // Pull-to-refresh restarts at page 1 and uses tag 5000 so the handler also stops the
        // spinner.
        shopSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 5000;
                message.setTarget(handler);
                HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
            }
        });
        shopRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        shopRecycler.setLoadMoreEnabled(false);
        // Each load-more advances page before the request, e.g. 1 to 2; the tag 4000 response is
        // appended rather than replacing the list.
        shopRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                Message message = new Message();
                message.arg2 = 4000;
                message.setTarget(handler);
                HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
            }
        });
        shopTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps straight into data.classify, whose index 0 is the
                // all-categories entry the handler inserts.
                id = data.classify.get(tab.getPosition()).id + "";
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                // The list is reloaded with the current page value, which this listener does not
                // reset.
                HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // arg2 tells which request the response belongs to
    Handler handler = new Handler() {
        // Only messages with what == 1 are handled; anything else is ignored, leaving the list and
        // spinners as they were.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    // Prepends a local all-categories entry with id 0 before handing the list to
                    // the existing tab adapter.
                    case 1000:
                        data = ((MineShopTypeBean) (msg.obj)).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean.title = "全部";
                        classifyBean.id = 0;
                        data.classify.add(0, classifyBean);
                        typeTagAdapter.setData(data.classify);
                        break;
                    // Same as 1000 but first replaces the pager adapter and re-links the tabs, so
                    // a changed category list starts from fresh tabs.
                    case 2000:
                        typeTagAdapter = new ShopTypeTagAdapter(getSupportFragmentManager());
                        shopPager.setAdapter(typeTagAdapter);
                        shopTag.setupWithViewPager(shopPager);
                        data = ((MineShopTypeBean) (msg.obj)).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean1 = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean1.title = "全部";
                        classifyBean1.id = 0;
                        data.classify.add(0, classifyBean1);
                        typeTagAdapter.setData(data.classify);
                        break;
                    // Replaces the list contents with the returned page, used for the first load,
                    // tab changes and reloads after a sort edit.
                    case 3000:
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean.DataBeanX data2 = ((MineShopListBean) (msg.obj)).data;
                        data1.addAll(data2.data);
                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    // Appends the page and reports its size to the recycler's footer; an empty
                    // page marks the end so load-more stops.
                    case 4000:
                        MineShopListBean.DataBeanX data3 = ((MineShopListBean) (msg.obj)).data;
                        data1.addAll(data3.data);
                        listAdapter.setDataList(data1);
                        shopRecycler.refreshComplete(data3.data.size());
                        adapter.notifyDataSetChanged();
                        if (data3.data.size() < 1) {
                            shopRecycler.setNoMore(true);
                        }
                        break;
                    // Like 3000 but also finishes the recycler's refresh state and hides the swipe
                    // spinner.
                    case 5000:
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean.DataBeanX data4 = ((MineShopListBean) (msg.obj)).data;
                        data1.addAll(data4.data);
                        shopRecycler.refreshComplete(data4.data.size());
                        shopSwipe.setRefreshing(false);
                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    // Sent after a sort update succeeds; resets to page 1 and reloads the list
                    // under tag 3000 so it reflects the new order.
                    case 6000:
                        page = 1;
                        Message message = handler.obtainMessage();
                        message.arg2 = 3000;
                        message.setTarget(handler);
                        HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
                        break;

                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000; any other result, including a cancelled child screen, leaves
        // the tabs as they are.
        if (1000 == requestCode && 1000 == resultCode) {
            Message message = handler.obtainMessage();
            message.arg2 = 2000;
            message.setTarget(handler);

            HttpAPI.getOnShopTypeList(message, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
        }
    }

    /**
     * Dispatch target for the three clickable views bound in the view binder; manager and add
     * screens return through onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.shop_type_manager:
                ActivityTools.goNextActivityForResult(this, ShopClassActivity.class, 1000);
                break;
            case R.id.shop_add:
                ActivityTools.goNextActivityForResult(this, AddShopActivity.class, 1000);
                break;
        }
    }

    @Override
    public void onItemUpdateClick(MineShopListBean.DataBeanX.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityTools.goNextActivityForResult(this, UpdateShopActivity.class, bundle, 1000);
    }

    @Override
    public void onItemSortClick(MineShopListBean.DataBeanX.DataBean dataBean) {
        // The dialog opens pre-filled with the item's current sort value.
        editDialog.setMessage(dataBean.top + "");
        editDialog.setTitle("修改排序");
        editDialog.show();
        editDialog.setCanCancel(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog.dismiss();
            }
        });
        editDialog.setSubmit(new DialogEditSubmitCallback() {
            @Override
            public void OnClickListener(String data) {
                editDialog.dismiss();
                // Joins cover ids with commas and cuts the trailing comma, e.g. ids 5 and 7 give
                // "5,7," then "5,7".
                String pics = "";
                for (int i = 0; i < dataBean.cover.size(); i++) {
                    pics = pics + dataBean.cover.get(i).id + ",";
                }

                pics = pics.substring(0, pics.length() - 1);
                String details = "";
                for (int i = 0; i < dataBean.images.size(); i++) {
                    details = details + dataBean.images.get(i).id + ",";
                }
                // Same join for the detail images, which are optional, so only trimmed when non-empty.
                String detail = details.length() > 0 ? details.substring(0, details.length() - 1) : details;
                Message message = handler.obtainMessage();
                message.arg2 = 6000;
                message.setTarget(handler);
                // The first cover id is also sent on its own beside the full list; the result
                // returns as tag 6000, which triggers the reload.
                HttpAPI.getOnUpdShopSort(message,
                        PreferencesUtils.getString("companyId"), dataBean.cover.get(0).id, pics, dataBean.name, dataBean.price, dataBean.type + "", detail, data, PreferencesUtils.getString("uid"), dataBean.id + "");
            }
        });
    }

    @Override
    public void onItemClick(MineShopListBean.DataBeanX.DataBean bean) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.user_Name; // 填小程序原始id
        req.path = Constant.shopDetail + "?id=" + bean.id + "&c=" + bean.company_id + "&cid=" + PreferencesUtils.getString("card_id") + "&uid=" + PreferencesUtils.getString("uid");
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
