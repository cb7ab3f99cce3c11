/*
 * Shows the current company's goods: a header with the company name and avatar, a tab strip of
 * categories linked to a pager, and a swipe-to-refresh list. onCreateView binds the views and
 * fills the header from preferences, then initHttp sends the category and first-page requests and
 * wires up the widgets. Each request carries a Message whose arg2 value tags the reply, and the
 * shared handler switches on that tag to replace or extend data1 and redraw the list. The fields
 * page and id hold the query state that refresh, load-more and tab selection all read and change.
 */
package com.zaldalia.android.fragment.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.mine.ShopManagerActivity;
import com.zaldalia.android.adapter.mine.MineGoodsListAdapter;
import com.zaldalia.android.adapter.mine.ShopTypeTagAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;
import com.zaldalia.android.wxapi.WxLogin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CardServeFragment extends BaseFrag {


    /**
     * These are set by the ViewBinder in onCreateView and nulled in onDestroyView, so they are
     * valid only between those two calls.
     */
    ImageView cardShopAvatar;
    TextView cardShopName;
    ImageView cardShopShare;
    TabLayout shopTag;
    LuRecyclerView shopRecycler;
    SwipeRefreshLayout shopSwipe;
    ImageView cardShopUpdate;
    ViewPager shopPager;
    LinearLayout layoutCardShare;
    private ShopTypeTagAdapter typeTagAdapter;
    /**
     * The category id sent with every list request; "0" matches the leading entry the 1000 reply
     * inserts, and selecting a tab replaces it.
     */
    private String id="0";
    private int page=1;
    /**
     * Backs the recycler; replies 3000 and 5000 replace its contents, and 4000 appends to them.
     */
    private List<MineShopListBean.DataBeanX.DataBean> data1 = new ArrayList<>();
    private MineGoodsListAdapter listAdapter;
    private LuRecyclerViewAdapter adapter;
    private PromptDialog promptDialog;
    /**
     * Holds the category list from the 1000 reply, including the inserted first entry; tab
     * selection indexes it by tab position, so it is null until that reply arrives.
     */
    private MineShopTypeBean.DataBeanX data;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_card_serve, container, false);
        ButterKnife.bind(this, view);
        promptDialog=new PromptDialog(getActivity(),false);
        initView();
        initHttp();
        return view;
    }
    private void initHttp() {
        // The arg2 value 1000 tags the category reply, which fills the tabs.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getOnShopTypeList(message,"1", PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"));

        Message message3 = handler.obtainMessage();
        message3.arg2 = 3000;
        message3.setTarget(handler);
        // Loads page 1 for the current id; tag 3000 makes the handler replace the list rather than
        // append to it.
        HttpAPI.getOnShopList(message3, page + "", PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"),id);

        typeTagAdapter =new ShopTypeTagAdapter(getChildFragmentManager());
        shopPager.setAdapter(typeTagAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's pages, so the tabs follow
        // whatever data is given to typeTagAdapter.
        shopTag.setupWithViewPager(shopPager);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shopRecycler.setLayoutManager(manager);
        listAdapter = new MineGoodsListAdapter(getActivity());
        listAdapter.setCheck(false);
        adapter = new LuRecyclerViewAdapter(listAdapter);
        shopRecycler.setAdapter(adapter);
        shopSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        shopSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from page 1 of the current category; tag 5000
                // makes the handler replace the list and stop the spinner.
                page = 1;
                Message message5 = handler.obtainMessage();
                message5.arg2 = 5000;
                message5.setTarget(handler);
                HttpAPI.getOnShopList(message5, page + "" , PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"),id);
            }
        });
        shopRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        shopRecycler.setLoadMoreEnabled(false);
        shopRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent, and the 4000 reply appends its
                // items.
                page++;
                Message message4 = new Message();
                message4.arg2 = 4000;
                message4.setTarget(handler);
                HttpAPI.getOnShopList(message4, page + "", PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"),id);
            }
        });
        shopTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match data.classify because the same list was passed to
                // typeTagAdapter; for example, position 0 is the inserted entry, so it sends id
                // "0" again.
                id=data.classify.get(tab.getPosition()).id+"";

                Message message3 = handler.obtainMessage();
                message3.arg2 = 3000;
                message3.setTarget(handler);
                HttpAPI.getOnShopList(message3, page + "", PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"),id);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * A Handler made with no Looper runs on the thread that creates the fragment. Each case casts
     * msg.obj to the bean type that goes with its arg2 tag.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages whose what is 1 are handled; any other value is dropped without
            // updating the list or stopping the spinner.
            if(msg.what==1){
                switch (msg.arg2){
                    case 1000:
                       // Saves the category data for tab selection, then adds a new entry with id
                       // 0 at index 0 so that the first tab matches the initial id "0".
                       data = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean1 = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean1.title="全部";
                        classifyBean1.id=0;
                        data.classify.add(0,classifyBean1);
                        typeTagAdapter.setData(data.classify);

                        break;
                    case 2000:
                        // Unlike case 1000, this case rebuilds the pager adapter and relinks the
                        // tabs, and it leaves the data field that tab selection reads unchanged.
                        typeTagAdapter =new ShopTypeTagAdapter(getChildFragmentManager());
                        shopPager.setAdapter(typeTagAdapter);
                        shopTag.setupWithViewPager(shopPager);
                        MineShopTypeBean.DataBeanX typeData = ((MineShopTypeBean) msg.obj).data;
                        MineShopTypeBean.DataBeanX.ClassifyBean classifyBean = new MineShopTypeBean.DataBeanX.ClassifyBean();
                        classifyBean.title="全部";
                        classifyBean.id=0;
                        typeData.classify.add(0,classifyBean);
                        typeTagAdapter.setData(typeData.classify);

                        break;
                    case 3000:
                        // Both the backing list and the adapter's own list are cleared before the
                        // refill, so no items from an earlier page or category remain.
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean.DataBeanX data2 = ((MineShopListBean) msg.obj).data;
                        data1.addAll(data2.data);
                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    case 4000:
                        MineShopListBean.DataBeanX data3 = ((MineShopListBean) msg.obj).data;
                        data1.addAll(data3.data);
                        listAdapter.setDataList(data1);
                        // refreshComplete is given the number of new items; an empty page, for
                        // example 0 items after page 3, marks the list as having no more pages.
                        shopRecycler.refreshComplete(data3.data.size());
                        adapter.notifyDataSetChanged();
                        if (data3.data.size() < 1) {
                            shopRecycler.setNoMore(true);
                        }
                        break;
                    case 5000:
                        // A refresh reply can arrive after onDestroyView has nulled the bound
                        // views; this check then drops the reply.
                        if (shopRecycler == null) {
                            break;
                        }
                        data1.clear();
                        listAdapter.clear();
                        MineShopListBean.DataBeanX data4 = ((MineShopListBean) msg.obj).data;
                        data1.addAll(data4.data);
                        shopRecycler.refreshComplete(data4.data.size());
                        shopSwipe.setRefreshing(false);
                        listAdapter.setDataList(data1);
                        adapter.notifyDataSetChanged();
                        break;
                    case 6000:
                        // Reloads page 1 of the current category under tag 3000, which replaces
                        // the list.
                        page=1;
                        Message message3 = handler.obtainMessage();
                        message3.arg2 = 3000;
                        message3.setTarget(handler);
                        HttpAPI.getOnShopList(message3, page + "", PreferencesUtils.getString("companyId"),PreferencesUtils.getString("uid"),id);
                        break;
                }
            }

        }
    };

    private void initView() {
        cardShopName.setText(PreferencesUtils.getString("companyName"));
        ImageUtils.loadImageNormalRound(getActivity(), PreferencesUtils.getString("companyAvatar"), cardShopAvatar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the ViewBinder's listeners for the share and update icons; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_shop_share:
                //小程序分享
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.miniprogramType = 0;
                miniProgramObj.userName = Constant.user_Name;
                // The stored uid, card_id and companyId are added to Constant.fmp as query
                // parameters; for example, values 7, 3 and 5 give ?uid=7&cid=3&c=5.
                miniProgramObj.path = Constant.fmp+"?uid=" + PreferencesUtils.getString("uid") + "&cid=" + PreferencesUtils.getString("card_id")+ "&c=" + PreferencesUtils.getString("companyId");
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                // The card layout is captured through its drawing cache to serve as the thumbnail;
                // if no bitmap comes back, nothing is sent.
                Bitmap bitmap = createBitmap(layoutCardShare);
                if (bitmap != null) {
                    // Scaled to 187 by 150 pixels; bmpToByteArray compresses the scaled copy and
                    // then recycles it.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 187, 150, true);
                    bitmap.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = WebActivity.buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    WxLogin.api.sendReq(req);
                }
                if(bitmap!=null&&!bitmap.isRecycled()){
                    bitmap.recycle();
                }
                break;
            case R.id.card_shop_update:
                ActivityTools.goNextActivity(getActivity(), ShopManagerActivity.class);
                break;
        }
    }
    private Bitmap createBitmap(View v) {
        // Clearing the old cache first makes the capture show the layout's current content;
        // getDrawingCache can return null, which the caller checks.
        v.destroyDrawingCache();
        v.buildDrawingCache();
        return v.getDrawingCache();
    }
    /**
     * Compresses bmp to PNG in memory and returns the bytes; PNG is lossless, so the quality value
     * of 100 has no effect. When needRecycle is true, bmp is recycled afterward, so the caller
     * must not use it again.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
