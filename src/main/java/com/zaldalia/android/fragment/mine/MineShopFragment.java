/*
 * Shows the current user's shop goods for one id taken from the fragment arguments, as a list with
 * pull-to-refresh. Each request is a Handler Message sent through HttpAPI, tagged in arg2 with
 * what it is for: 1000 for the first load, 2000 for the next page, 3000 for refresh and 4000 for a
 * saved sort value. The handler acts only when the reply has what equal to 1, and then updates the
 * shared list data1, the adapter and the shared page counter. Item callbacks from the adapter open
 * a dialog to edit the sort value, open the edit screen, or launch a WeChat mini program for the
 * item.
 */
package com.zaldalia.android.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.UpdateShopActivity;
import com.zaldalia.android.adapter.mine.MineGoodsListAdapter;
import com.zaldalia.android.base.BaseFrag1;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.callback.DialogEditSubmitCallback;
import com.zaldalia.android.callback.MyShopClickCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.EditDialog;

import java.util.ArrayList;
import java.util.List;

public class MineShopFragment extends BaseFrag1 implements MyShopClickCallback {
    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;

    private LuRecyclerViewAdapter adapter;
    /**
     * Sent as the last argument of every list request. It falls back to "0" when the arguments
     * give none.
     */
    private String id = "0";
    /**
     * Page number starting at 1. Refresh and a saved sort set it back to 1, and load-more
     * increments it before each request.
     */
    private int page = 1;

    private MineGoodsListAdapter listAdapter;
    /**
     * Holds the rows shown. It is always handed to listAdapter.setDataList after each change, so
     * both must be cleared together.
     */
    private List<MineShopListBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    private EditDialog editDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no Bundle was set, so the fragment must be created with
        // arguments. A missing or empty "id" becomes "0".
        id = getArguments().getString("id");
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        Log.e("sdf", id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, view);
        editDialog = new EditDialog(getActivity(), false);
        // The callback is registered through a static method on the adapter class, not on the
        // instance built in initView.
        MineGoodsListAdapter.setClickCallback(this);
        // Must run after ButterKnife.bind, because initView uses both bound views.
        initView();
        return view;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // The first load replaces the whole list. It does not call refreshComplete
                        // or stop the swipe indicator.
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean bean = (MineShopListBean) msg.obj;
                        MineShopListBean.DataBeanX dataBeanX = bean.data;

                        data1.addAll(dataBeanX.data);
                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2000:
                        // The views are null once onDestroyView has unbound them, so a late reply
                        // is dropped.
                        if (homeWorkRecycler == null) {
                            break;
                        }
                        MineShopListBean bean1 = (MineShopListBean) msg.obj;
                        MineShopListBean.DataBeanX dataBeanX1 = bean1.data;
                        data1.addAll(dataBeanX1.data);
                        listAdapter.setDataList(data1);
                        // refreshComplete is given the number of rows just added so the load-more
                        // footer can finish. For example, a page that returns 0 rows also sets
                        // setNoMore(true) below.
                        homeWorkRecycler.refreshComplete(dataBeanX1.data.size());
                        adapter.notifyDataSetChanged();
                        if (dataBeanX1.data.size() < 1) {
                            homeWorkRecycler.setNoMore(true);
                        }
                        break;
                    case 3000:
                        if (homeWorkRecycler == null) {
                            break;
                        }
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean bean2 = (MineShopListBean) msg.obj;
                        MineShopListBean.DataBeanX dataBeanX2 = bean2.data;

                        data1.addAll(dataBeanX2.data);
                        // A refresh replaces the list and turns off the swipe spinner started by
                        // the pull.
                        homeWorkRecycler.refreshComplete(dataBeanX2.data.size());
                        homeSwipe.setRefreshing(false);

                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    case 4000:
                        // The body of the sort-update reply is not read. The list is reloaded from
                        // page 1 with tag 3000, so the new order shows through the refresh path.
                        page = 1;
                        Message message2 = handler.obtainMessage();
                        message2.arg2 = 3000;
                        message2.setTarget(handler);
                        HttpAPI.getOnShopList(message2, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);

                        break;
                }

            }
        }


    };

    @Override
    protected void lazyLoad() {
        initHttp();
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // The page number is sent as text, for example "1".
        HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new MineGoodsListAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);

        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);

            }
        });

        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        // Load-more is turned off here, so the listener below does not fire while it stays off.
        homeWorkRecycler.setLoadMoreEnabled(false);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                page++;
                // Built with new Message() rather than obtainMessage(). setTarget still routes the
                // reply to the handler.
                Message message = new Message();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.getOnShopList(message, page + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"), id);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. The handler checks for this in cases 2000 and
        // 3000.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemSortClick(MineShopListBean.DataBeanX.DataBean bean) {
        // The dialog starts with the item's current sort value. The text the user submits comes
        // back as msg.
        editDialog.setMessage(bean.top + "");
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
            public void OnClickListener(String msg) {
                editDialog.dismiss();
                String coverIds = "";
                int i = 0;
                // Joins cover ids with commas and drops the trailing comma, so covers 5 and 9 give
                // "5,9". The cover list must not be empty, because substring(0, -1) would throw
                // and cover.get(0) is used below.
                for (i = 0; i < bean.cover.size(); i++) {
                    coverIds += bean.cover.get(i).id + ",";
                }
                coverIds = coverIds.substring(0, coverIds.length() - 1);

                String paths = "";
                for (i = 0; i < bean.images.size(); i++) {
                    paths += bean.images.get(i).id + ",";
                }
                // Detail images are optional, so paths is only trimmed when non-empty.
                if (paths.length() > 0) {
                    paths = paths.substring(0, paths.length() - 1);
                }
                Message update1Msg = handler.obtainMessage();
                update1Msg.arg2 = 4000;
                update1Msg.setTarget(handler);
                // Sends the whole item back unchanged except for the sort value msg. The first
                // cover id is passed as its own argument ahead of the joined list.
                HttpAPI.getOnUpdShopSort(update1Msg,
                        PreferencesUtils.getString("companyId"),
                        bean.cover.get(0).id,
                        coverIds,
                        bean.name,
                        bean.price,
                        bean.type + "",
                        paths, msg, PreferencesUtils.getString("uid"), bean.id + "");

            }
        });
    }

    @Override
    public void onItemUpdateClick(MineShopListBean.DataBeanX.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        // The item is passed serialized under "bean", with request code 1000.
        ActivityTools.goNextActivityForResult(getActivity(), UpdateShopActivity.class, bundle, 1000);
    }

    @Override
    public void onItemClick(MineShopListBean.DataBeanX.DataBean bean) {
        String APP_ID = Constant.APP_ID;//appId
        //通过WXAPIFactory工厂获取IWXApI的示例
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
        //拉小程序的sdk
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.user_Name;  // 小程序原始id
        // The item id, company id, stored card id and user id are appended as query parameters
        // without encoding. For example, with id 12 and company_id 3 the path is shopDetail +
        // "?id=12&c=3&cid=…&uid=…".
        req.path = Constant.shopDetail + "?id=" + bean.id + "&c=" + bean.company_id + "&cid=" + PreferencesUtils.getString("card_id") + "&uid=" + PreferencesUtils.getString("uid");//拉起小程序页面的可带参路径
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
