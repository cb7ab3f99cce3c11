/*
 * Shows the business card identified by the uid and card_id stored in preferences, in one of three
 * card styles, together with its contact entries, recent viewers and images. It also lets the user
 * share the card through WeChat or save its phone number to the device contacts. On view creation
 * the fields are bound and the adapters built. initData then both requests the profile and paints
 * the card straight away from the cached profile JSON. When the reply arrives with tag 1000, the
 * handler repaints everything from the fresh data. Both paths fill the shared fields data,
 * fourBeans and plate_type, which the click handlers later read.
 */
package com.zaldalia.android.fragment.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.MphbActivity;
import com.zaldalia.android.adapter.home.CardHomeInfoAdapter;
import com.zaldalia.android.adapter.home.CardImgAdapter;
import com.zaldalia.android.adapter.home.CardViewAdapter;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.custom.CustomFourBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.callback.CardHomeItemCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;
import com.zaldalia.android.view.UserDefinedCircleImageView;
import com.zaldalia.android.wxapi.WxLogin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CardHomeFragment extends BaseFrag implements CardHomeItemCallback {

    /**
     * These view fields are filled by the view binder in onCreateView and set back to null in
     * onDestroyView. The handler checks cardLayout1 for null to detect that the view is gone.
     */
    ImageView cardLayout1Img;
    TextView cardLayout1Name;
    TextView cardLayout1Post;
    ImageView cardLayout1Avatar;
    TextView cardLayout1CompanyName;
    TextView cardLayout1Phone;
    TextView cardLayout1Address;
    RelativeLayout cardLayout1;
    /**
     * These are the card style 2 views. Its image is a circle image view whose shape and corner
     * radius are set in initView.
     */
    UserDefinedCircleImageView cardLayout2Img;
    TextView cardLayout2Name;
    TextView cardLayout2Post;
    TextView cardLayout2Company;
    TextView cardLayout2Phone;
    ImageView cardLayout2Avatar;
    LinearLayout cardLayout2;
    /**
     * These are the card style 3 views, again with a circle image view configured in initView.
     */
    UserDefinedCircleImageView cardLayout3Avatar;
    ImageView cardLayout3Img;
    TextView cardLayout3Company;
    TextView cardLayout3Name;
    TextView cardLayout3Post;
    TextView cardLayout3Phone;
    TextView cardLayout3Email;
    TextView cardLayout3Address;
    LinearLayout cardLayout3;
    /**
     * Send and save are the only clickable views here; the binder routes both to onViewClicked.
     */
    TextView cardHomeSend;
    TextView cardHomeSave;
    /**
     * These three lists hold, in order: the contact entries strip, the recent viewers strip and
     * the vertical image list.
     */
    RecyclerView cardHomeInfo;
    RecyclerView cardHomeNum;
    TextView cardHomeLook;
    TextView cardHomeMsg;
    RecyclerView cardHomeRecycler;
    /**
     * Holds whichever popup was opened last: the share sheet, the save-contact sheet or the phone
     * list. Each popup's buttons dismiss it through this field.
     */
    private PopupWindow popview;

    /**
     * Holds the latest profile, first from the cache and then from the server. It stays null until
     * one parses, and the contact-saving methods return early while it is null.
     */
    private MineInfoBean.DataBean data;
    private CardHomeInfoAdapter infoAdapter;
    /**
     * Holds the contact entries that have non-empty content, in a fixed order. onCardItemClick
     * indexes this list with the tapped position, which relies on infoAdapter showing the entries
     * in the same order.
     */
    private List<CustomFourBean> fourBeans = new ArrayList<>();
    private CardViewAdapter viewAdapter;
    private CardImgAdapter cardImgAdapter;
    /**
     * Selects which of the three card containers is visible and which one is captured when
     * sharing. It starts at "3" and is replaced only by a non-empty plate_type from the profile,
     * so it is never null. A value such as "4" changes no visibility, and sharing then sends
     * nothing.
     */
    private String plate_type = "3";

    private PromptDialog promptDialog;

    /**
     * Order matters here. Binding must come before initView, which configures the bound views.
     * initView must come before initData, which hands lists to the adapters initView creates. The
     * item callback is registered through a static setter on the adapter class, not on the
     * infoAdapter instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment's container attaches
        // the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_card_home, container, false);
        ButterKnife.bind(this, view);
        //初始化卡片列表item的回调
        CardHomeInfoAdapter.setCardHomeItemCallback(this);
        promptDialog = new PromptDialog(getActivity(), false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        cardLayout2Img.setType(1, 5, 3);
        cardLayout2Img.setBorderRadius(5);
        cardLayout3Avatar.setType(1, 3, 2);
        cardLayout3Avatar.setBorderRadius(5);
        //名片联系信息列表
        LinearLayoutManager infoManager = new LinearLayoutManager(getActivity());
        // Each list gets its own layout manager with its own orientation. Each adapter is created
        // empty here and filled later by initData or the handler.
        infoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardHomeInfo.setLayoutManager(infoManager);
        infoAdapter = new CardHomeInfoAdapter(getActivity());
        cardHomeInfo.setAdapter(infoAdapter);
        //浏览者列表
        LinearLayoutManager numManager = new LinearLayoutManager(getActivity());
        numManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardHomeNum.setLayoutManager(numManager);
        viewAdapter = new CardViewAdapter(getActivity());
        cardHomeNum.setAdapter(viewAdapter);
        //图片展示列表
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        cardHomeRecycler.setLayoutManager(manager3);
        cardImgAdapter = new CardImgAdapter(getActivity());
        cardHomeRecycler.setAdapter(cardImgAdapter);
    }

    //处理个人信息请求的结果：1 成功，2 失败
    Handler handler = new Handler() {
        // The handler is built with the no-argument constructor, so it runs on the looper of the
        // thread that creates the fragment; the view updates below assume that is the main thread.
        // what 1 is a reply carrying a MineInfoBean, and only replies whose arg2 is the 1000 tag
        // set in initData are painted. what 2 carries a BaseEntity whose msg is shown as a toast.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops the reply if the fragment has left its activity or its view was
                    // unbound, because every bound field is null after onDestroyView.
                    if (getActivity() == null || cardLayout1 == null)
                        break;
                    if (msg.arg2 == 1000) {
                        MineInfoBean mineInfoBean = (MineInfoBean) msg.obj;
                        data = mineInfoBean.data;
                        // fourBeans is cleared before rebuilding so that entries from the cached
                        // profile are not duplicated by the fresh ones.
                        fourBeans.clear();
                        // Only the first avatar and the first logo are used. A null or empty list
                        // leaves the images already shown in place.
                        if (data.avatar != null && data.avatar.size() > 0) {
                            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout1Img);
                            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout2Img);
                            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout3Avatar);
                        }
                        if (data.logo != null && data.logo.size() > 0) {
                            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout1Avatar);
                            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout2Avatar);
                            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout3Img);
                        }
                        // Builds six candidate entries in a fixed order: xphone, tel, wechat,
                        // email, the stored team name, and address. For example, with only xphone
                        // and email set and no stored companyName, fourBeans ends up with two
                        // entries, at positions 0 and 1.
                        for (int i = 0; i < 6; i++) {
                            CustomFourBean customFourBean = new CustomFourBean();
                            if (i == 0) {
                                customFourBean.title = "电话号码";
                                customFourBean.content = data.xphone;
                                customFourBean.url = (R.mipmap.customericon01);
                            } else if (i == 1) {
                                customFourBean.title = "座机电话";
                                customFourBean.content = data.tel;
                                customFourBean.url = (R.mipmap.customericon06);
                            } else if (i == 2) {
                                customFourBean.title = "加我微信";
                                customFourBean.content = data.wechat;
                                customFourBean.url = (R.mipmap.customericon06);
                            } else if (i == 3) {
                                customFourBean.title = "复制邮箱";
                                customFourBean.content = data.email;
                                customFourBean.url = (R.mipmap.customericon06);
                            } else if (i == 4) {
                                customFourBean.title = "团队名称";
                                // The team name comes from preferences, not from the profile
                                // reply.
                                customFourBean.content = PreferencesUtils.getString("companyName");
                                customFourBean.url = (R.mipmap.customericon03);
                            } else if (i == 5) {
                                customFourBean.title = "地址导航";
                                customFourBean.content = data.address;
                                customFourBean.url = (R.mipmap.addressicon);
                            }
                            // Entries with null or empty content are left out, so fourBeans holds
                            // between zero and six items.
                            if (!TextUtils.isEmpty(customFourBean.content)) {
                                fourBeans.add(customFourBean);
                            }
                        }
                        infoAdapter.setFourBeans(fourBeans);
                        cardLayout1Name.setText(data.nickName);
                        cardLayout2Name.setText(data.nickName);
                        cardLayout3Name.setText(data.nickName);
                        cardLayout1Post.setText(data.job);
                        cardLayout2Post.setText("职位：" + data.job);
                        cardLayout3Post.setText(data.job);
                        // company_id is turned into a string so the comparison works whatever its
                        // field type is. When it equals 69, the three company texts are not set
                        // and keep whatever they showed before.
                        if (!"69".equals(data.company_id + "")) {
                            cardLayout1CompanyName.setText(PreferencesUtils.getString("companyName"));
                            cardLayout3Company.setText(PreferencesUtils.getString("companyName"));
                            cardLayout2Company.setText("团队：" + PreferencesUtils.getString("companyName"));
                        }

                        cardLayout2Phone.setText("电话：" + data.xphone);
                        cardLayout1Phone.setText(data.xphone);
                        cardLayout3Phone.setText(data.xphone);
                        cardLayout3Email.setText(data.email);
                        cardLayout3Address.setText(data.address);
                        cardLayout1Address.setText(data.address);
                        // An empty plate_type keeps the previous style, whether that is the
                        // default "3" or the value from the cache.
                        if (!TextUtils.isEmpty(data.plate_type))
                            plate_type = data.plate_type;
                        // Exactly one container is shown for "1", "2" or "3". The shown container
                        // is also the one createBitmap captures when sharing.
                        if ("1".equals(plate_type)) {
                            cardLayout1.setVisibility(View.VISIBLE);
                            cardLayout2.setVisibility(View.GONE);
                            cardLayout3.setVisibility(View.GONE);
                        } else if ("2".equals(plate_type)) {
                            cardLayout1.setVisibility(View.GONE);
                            cardLayout2.setVisibility(View.VISIBLE);
                            cardLayout3.setVisibility(View.GONE);
                        } else if ("3".equals(plate_type)) {
                            cardLayout1.setVisibility(View.GONE);
                            cardLayout2.setVisibility(View.GONE);
                            cardLayout3.setVisibility(View.VISIBLE);
                        }

                        cardHomeMsg.setText(data.desc);
                        cardHomeLook.setText("最近" + data.count + "人浏览");
                        // The viewer list and the image list go straight to their adapters,
                        // including when they are null.
                        viewAdapter.setDataList(data.view_list);
                        cardImgAdapter.setDataList(data.images);
                    }
                    break;
                case 2:
                    BaseEntity entity = (BaseEntity) msg.obj;
                    ToastUtil.show(entity.msg);
                    break;
            }
        }
    };

    /**
     * Fires the profile request and, without waiting for it, paints the card from the cached
     * profile JSON. The steps below match the handler's success branch, so the card looks the same
     * whichever source painted it last.
     */
    private void initData() {
        // The reply, tagged 1000, redraws the card from the server in handler.
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
        // Gson returns null for a missing or empty cached string. The check below then returns
        // early, leaving fourBeans empty and the card views as inflated until the reply arrives.
        String string = PreferencesUtils.getString(getActivity(), "mineinfo");
        data = new Gson().fromJson(string, MineInfoBean.DataBean.class);
        fourBeans.clear();
        if (data == null)
            return;
        if (data.avatar != null && data.avatar.size() > 0) {
            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout1Img);
            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout2Img);
            ImageUtils.loadImageNormal(getActivity(), data.avatar.get(0).path, cardLayout3Avatar);
        }
        if (data.logo != null && data.logo.size() > 0) {
            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout1Avatar);
            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout2Avatar);
            ImageUtils.loadImageNormal(getActivity(), data.logo.get(0).path, cardLayout3Img);
        }
        for (int i = 0; i < 6; i++) {
            CustomFourBean customFourBean = new CustomFourBean();
            if (i == 0) {
                customFourBean.title = "电话号码";
                customFourBean.content = data.xphone;
                customFourBean.url = (R.mipmap.customericon01);
            } else if (i == 1) {
                customFourBean.title = "座机电话";
                customFourBean.content = data.tel;
                customFourBean.url = (R.mipmap.customericon06);
            } else if (i == 2) {
                customFourBean.title = "加我微信";
                customFourBean.content = data.wechat;
                customFourBean.url = (R.mipmap.customericon06);
            } else if (i == 3) {
                customFourBean.title = "复制邮箱";
                customFourBean.content = data.email;
                customFourBean.url = (R.mipmap.customericon06);
            } else if (i == 4) {
                customFourBean.title = "团队名称";
                customFourBean.content = PreferencesUtils.getString("companyName");
                customFourBean.url = (R.mipmap.customericon03);
            } else if (i == 5) {
                customFourBean.title = "地址导航";
                customFourBean.content = data.address;
                customFourBean.url = (R.mipmap.addressicon);
            }
            if (!TextUtils.isEmpty(customFourBean.content)) {
                fourBeans.add(customFourBean);
            }
        }
        infoAdapter.setFourBeans(fourBeans);
        cardLayout1Name.setText(data.nickName);
        cardLayout2Name.setText(data.nickName);
        cardLayout3Name.setText(data.nickName);
        cardLayout1Post.setText(data.job);
        cardLayout2Post.setText("职位：" + data.job);
        cardLayout3Post.setText(data.job);
        if (!"69".equals(data.company_id + "")) {
            cardLayout1CompanyName.setText(PreferencesUtils.getString("companyName"));
            cardLayout3Company.setText(PreferencesUtils.getString("companyName"));
            cardLayout2Company.setText("团队：" + PreferencesUtils.getString("companyName"));
        }

        cardLayout2Phone.setText("电话：" + data.xphone);
        cardLayout1Phone.setText(data.xphone);
        cardLayout3Phone.setText(data.xphone);
        cardLayout3Email.setText(data.email);
        cardLayout3Address.setText(data.address);
        cardLayout1Address.setText(data.address);
        if (!TextUtils.isEmpty(data.plate_type))
            plate_type = data.plate_type;
        if ("1".equals(plate_type)) {
            cardLayout1.setVisibility(View.VISIBLE);
            cardLayout2.setVisibility(View.GONE);
            cardLayout3.setVisibility(View.GONE);
        } else if ("2".equals(plate_type)) {
            cardLayout1.setVisibility(View.GONE);
            cardLayout2.setVisibility(View.VISIBLE);
            cardLayout3.setVisibility(View.GONE);
        } else if ("3".equals(plate_type)) {
            cardLayout1.setVisibility(View.GONE);
            cardLayout2.setVisibility(View.GONE);
            cardLayout3.setVisibility(View.VISIBLE);
        }
        cardHomeMsg.setText(data.desc);
        cardHomeLook.setText("最近" + data.count + "人浏览");
        viewAdapter.setDataList(data.view_list);
        cardImgAdapter.setDataList(data.images);
    }

    /**
     * ButterKnife.unbind nulls every bound field. A reply that arrives later is then ignored by
     * the handler's cardLayout1 check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The binder calls this with the clicked view. Send opens the share sheet, save opens the
     * save-contact sheet, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_home_send:
                initShareDialog();
                break;
            case R.id.card_home_save:
                initPhone();
                break;
        }
    }

    /**
     * Opens a full-screen popup from the bottom. Its backdrop and the cancel button close it. The
     * WeChat option sends the visible card as a mini program message, and the other option opens
     * MphbActivity.
     */
    private void initShareDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);//获取焦点
        popview.setOutsideTouchable(true);//响应点击
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup's own content view is passed as the anchor for showAtLocation.
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView cancel = view.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        LinearLayout wx = view.findViewById(R.id.share_wx);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops with a toast when the WeChat app is not installed, before any bitmap work
                // is done.
                boolean wxAppInstalled = App.getIwxapi().isWXAppInstalled();
                if (!wxAppInstalled) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                WXMiniProgramObject object = new WXMiniProgramObject();
                object.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
                // The release type is used.
                object.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                object.userName = Constant.user_Name;     // 小程序原始id
                // Builds the mini program path from Constant.fmp with uid, cid and c taken from
                // preferences. For example, uid 12, card_id 5 and companyId 3 give
                // fmp?uid=12&cid=5&c=3.
                object.path = Constant.fmp + "?uid=" + PreferencesUtils.getString("uid") + "&cid=" + PreferencesUtils.getString("card_id") + "&c=" + PreferencesUtils.getString("companyId");            //小程序页面路径；可带参数，不可为空
                WXMediaMessage msg = new WXMediaMessage(object);
                // The title joins the stored companyName and nickname.
                msg.title = "您好，我是" + PreferencesUtils.getString("companyName") + "的" + PreferencesUtils.getString("nickname");                   // 小程序消息title
                Bitmap bmp = null;
                // plate_type is never null, so calling equals on it is sound. The container
                // captured here is the one made visible when the card was painted.
                if (plate_type.equals("1")) {
                    bmp = createBitmap(cardLayout1);
                } else if (plate_type.equals("2")) {
                    bmp = createBitmap(cardLayout2);
                } else if (plate_type.equals("3")) {
                    bmp = createBitmap(cardLayout3);
                }
                if (null != bmp) {
                    // The capture is scaled to 187 by 150 pixels, whatever its own aspect ratio,
                    // to form the message thumbnail.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 187, 150, true);
                    // The full-size capture is recycled once it is scaled. bmpToByteArray recycles
                    // the scaled copy because it is passed true.
                    bmp.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction string is built by WebActivity's helper from the
                    // "miniProgram" tag, and WXSceneSession targets a chat.
                    req.transaction = WebActivity.buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                    WxLogin.api.sendReq(req);
                }
                // This guard recycles the capture only if it has not been recycled already.
                if (null != bmp && !bmp.isRecycled()) {
                    bmp.recycle();
                }
                // The sheet closes whether or not a message was sent, for example when the capture
                // was null.
                popview.dismiss();
            }
        });
        LinearLayout pyq = view.findViewById(R.id.share_pyq);
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wxAppInstalled = App.getIwxapi().isWXAppInstalled();
                if (!wxAppInstalled) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                // This option opens MphbActivity instead of sending anything directly, after the
                // same install check.
                ActivityTools.goNextActivity(getActivity(), MphbActivity.class);
                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Returns a copy of the view's drawing cache. This can be null, for example for a view that has
     * not been laid out or has zero size, and the caller then sends nothing.
     */
    private Bitmap createBitmap(View view) {
        // buildDrawingCache prepares the cache from the view's current drawing state before it is
        // read.
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        // The copy stays usable after the view rebuilds or frees its cache, which matters because
        // the caller recycles it.
        return cache == null ? null : Bitmap.createBitmap(cache);
    }

    /**
     * bitmap转为PNG字节数组
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // The bitmap is encoded into an in-memory buffer; the bytes become the message thumbnail.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored by compress.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is done only after compress, once the pixels are already encoded into output.
        // Callers that pass true must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so a failure here is only logged and the
        // bytes are still returned.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Dispatches on the entry title, so these strings must match exactly the titles assigned when
     * fourBeans is built. Mobile and landline entries open the phone list with that number. The
     * address entry packs longitude, latitude and address into a bundle under the keys "j", "w"
     * and "address". Every other entry, namely WeChat, email or team name, is copied to the
     * clipboard after a toast. position must lie within fourBeans.
     */
    @Override
    public void onCardItemClick(int position) {
        if ("电话号码".equals(fourBeans.get(position).title) || "座机电话".equals(fourBeans.get(position).title)) {
            initPhoneDialog(fourBeans.get(position).content);
        } else if ("地址导航".equals(fourBeans.get(position).title)) {
            Bundle bundle = new Bundle();
            bundle.putString("j", data.longitude);
            bundle.putString("w", data.latitude);
            bundle.putString("address", data.address);
        } else {
            ToastUtil.show("\"嗅客\"读取了你的剪切板内容");
            copyContentToClipboard(fourBeans.get(position).content, getActivity());
        }
    }

    /**
     * Reuses the update_avatar popup layout and relabels its two buttons as "create a new contact"
     * and "add to an existing contact". Each button runs its action and then closes the popup.
     */
    private void initPhone() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.update_avatar, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A fully transparent background, together with outside touch enabled, lets taps outside
        // the content reach the dismiss logic without drawing a visible frame.
        ColorDrawable cd = new ColorDrawable(0x0000);
        popview.setBackgroundDrawable(cd);
        popview.setFocusable(true);//获取焦点
        popview.setOutsideTouchable(true);//响应点击
        // With clipping disabled, the popup window may extend beyond the screen bounds.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        View relativeLayout = view.findViewById(R.id.relativeLayout);
        TextView cancel = view.findViewById(R.id.photo_cancel);
        TextView capture = view.findViewById(R.id.photo_take);
        capture.setText("创建新联系人");
        TextView select = view.findViewById(R.id.photo_select);
        select.setText("添加到现有联系人");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createNewContact();
                popview.dismiss();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveExist();
                popview.dismiss();
            }
        });
    }

    //保存到新联系人
    public void createNewContact() {
        // Opens the contacts app's insert screen, prefilled with data.name and xphone. The card
        // itself shows nickName, so the saved name can differ from the displayed one. Nothing
        // happens before a profile has loaded.
        if (data == null)
            return;
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, data.name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, data.xphone);
        startActivity(intent);
    }

    //添加到现有联系人
    public void saveExist() {
        // ACTION_INSERT_OR_EDIT lets the user pick an existing contact to receive the name and
        // xphone, with the phone marked as a work number. It returns early while data is null.
        if (data == null)
            return;
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
        intent.setType("vnd.android.cursor.item/person");
        intent.setType("vnd.android.cursor.item/contact");
        intent.setType("vnd.android.cursor.item/raw_contact");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, data.name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, data.xphone);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        startActivity(intent);
    }

    /**
     * Places the text on the system clipboard as plain text under the label "Label". Here it is
     * the content of the tapped WeChat, email or team name entry.
     */
    public void copyContentToClipboard(String book, Context context) {
        final ClipboardManager clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText("Label", book);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Shows a full-screen list popup holding the one tapped number, wrapped in a one-element array
     * for PhoneAdapter. What a tap on the number does is up to PhoneAdapter. The backdrop and the
     * cancel button close the popup.
     */
    private void initPhoneDialog(String content) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable cd = new ColorDrawable(0x0000);
        popview.setBackgroundDrawable(cd);
        popview.setFocusable(true);//获取焦点
        popview.setOutsideTouchable(true);//响应点击
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        View relativeLayout = view.findViewById(R.id.relativeLayout);
        RecyclerView recycler = view.findViewById(R.id.layout_recycler);
        TextView cancel = view.findViewById(R.id.layout_cancel);
        // A single-entry array is used because each contact entry holds exactly one number.
        String[] strings = {content};
        PhoneAdapter phoneAdapter = new PhoneAdapter(getActivity(), strings);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(phoneAdapter);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }
}
