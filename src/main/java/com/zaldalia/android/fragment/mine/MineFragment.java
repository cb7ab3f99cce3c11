/*
 * Shows the signed-in user's profile screen and keeps locally stored preferences in step with the
 * server. Each time the fragment resumes or is shown again, initHttp sends two requests, and their
 * replies come back as Messages to handler, each tagged by arg2. The profile reply is copied into
 * PreferencesUtils keys and then drawn into the bound views. The second reply decides whether
 * mineMyTg or mineKefu is visible. onCreateView binds the views and fills them from stored
 * preferences before any reply arrives. onDestroyView unbinds them, which is why the handler
 * checks bound fields for null before it touches views. Every tap on a bound view arrives at
 * onViewClicked, which dispatches by id to dialogs or other activities.
 */
package com.zaldalia.android.fragment.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import cn.jpush.im.android.api.JMessageClient;

import com.umeng.socialize.utils.ContextUtil;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.LoginActivity;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.home.CardActivity;
import com.zaldalia.android.activity.home.SupplyMyListActivity;
import com.zaldalia.android.activity.mine.HelpActivity;
import com.zaldalia.android.activity.mine.KefuActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.activity.mine.OurActivity;
import com.zaldalia.android.activity.mine.SnsOpenActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.BaseEntity1;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.WxLoginBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.PhoneAPI;
import com.zaldalia.android.utils.ActivityCollector;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.DoubleClickListener;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The view fields carry no access modifier so that the binder in the same package can assign them.
 * Renaming or retyping one means changing the matching bind and unbind lines too.
 */
public class MineFragment extends BaseFrag {


    ImageView mineAvatar;
    TextView mineName;
    TextView mineMsg;
    TextView mineOutLogin;
    LinearLayout mineGuide;
    LinearLayout mineHelp;
    TextView mineCompanyName;
    TextView mineCompanyTime;
    TextView mineInfo;
    LinearLayout yinsi;
    TextView mineOpen;
    LinearLayout mainCard;
    LinearLayout mineTg;
    LinearLayout mineCompanyLayout1;
    LinearLayout mineInfoLayout;
    LinearLayout mineMyTg;
    TextView mineInfoVersion;
    TextView fragMineLayoutTime;
    LinearLayout mineMyVip;
    LinearLayout mineOur;
    LinearLayout mineInfoService;
    LinearLayout mineKefu;
    /**
     * Created once per inflated view and shared by the logout and mine_tg flows. Each flow sets
     * its own title, message and listeners before use.
     */
    private PromptDialog promptDialog;
    /**
     * Holds the last profile reply. Each case-1 message with tag 1000 overwrites it.
     */
    private WxLoginBean.DataBean data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_mine_layout, null);
        ButterKnife.bind(this, view);
        promptDialog = new PromptDialog(getActivity(),false);
        // These views are filled from stored values, so the screen shows the last known data
        // before the network reply refreshes it.
        mineInfoVersion.setText(getVersionName());
        mineMsg.setText(PreferencesUtils.getString("job"));
        ImageUtils.loadImageCircleAvater(getActivity(), PreferencesUtils.getString("avatar"), mineAvatar);
        return view;
    }

    /**
     * Returns the versionName of the package that ContextUtil reports. If PackageManager does not
     * know that name, it returns "". getActivity() must be non-null here, which holds when this is
     * called from onCreateView.
     */
    private String getVersionName() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A fresh Message is obtained for each request because one Message cannot be queued twice.
     * arg2 tags each request: 1000 for the profile, 2000 for the second call, and handler compares
     * against these values. This runs on every resume and every un-hide, so replies can arrive
     * repeatedly, and some may arrive after the view is destroyed.
     */
    private void initHttp() {
        // 我的数据
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMineInfo(message, PreferencesUtils.getString("unionid"));
        // 销售的电话
        Message Smessage = handler.obtainMessage();
        Smessage.arg2 = 2000;
        Smessage.setTarget(handler);
        PhoneAPI.getIsSaleInfo(Smessage, PreferencesUtils.getString("phone"));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * replies run there. The HTTP helpers fill what and obj. Case 1 reads obj as a WxLoginBean,
     * and case 2 reads it as a BaseEntity1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg2 == 1000) {
                        data = ((WxLoginBean) msg.obj).data;
                        // Concatenating with "" turns numbers into text. A null field becomes the
                        // text "null" rather than an empty value.
                        PreferencesUtils.putString("uid", data.id + "");
                        PreferencesUtils.putString("nickname", data.nickName + "");
                        PreferencesUtils.putString("companyId", data.company_id + "");
                        if (data.card != null) {
                            PreferencesUtils.putString("name", data.card.name + "");
                            // Only the first avatar path is stored. A null or empty list leaves
                            // the earlier "avatar" value in place.
                            if (data.card.avatar != null && data.card.avatar.size() > 0) {
                                PreferencesUtils.putString("avatar", data.card.avatar.get(0).path + "");
                            }
                            PreferencesUtils.putString("job", data.card.job + "");
                            // qr is passed as is, not through concatenation like the values above.
                            PreferencesUtils.putString("codeqr", data.card.qr);
                        }
                        if (data.company != null) {
                            PreferencesUtils.putString("status_text", "" + data.company.status_text);
                            PreferencesUtils.putString("end_time", data.company.end_time);
                            PreferencesUtils.putString("node_num", data.node_num);
                            if (data.company.logo != null && data.company.logo.size() > 0) {
                                PreferencesUtils.putString("companyAvatar", "" + data.company.logo.get(0).path);
                            }
                            // numberType is 2 for the admin, 1 when the id appears in the
                            // comma-separated operator list, and 0 otherwise. For
                            // example, operator "5,12" with id 12 gives "1". Split does not trim,
                            // so "5, 12" would not match 12. If the list is non-empty and the id
                            // is absent, it is also 0.
                            if (data.id == data.company.admin_user) {
                                PreferencesUtils.putString("numberType", "2");//2 为管理员
                            } else if (!TextUtils.isEmpty(data.company.operator)) {
                                List<String> list = Arrays.asList(data.company.operator.split(","));
                                if (list.contains(data.id + "")) {
                                    PreferencesUtils.putString("numberType", "1");//1 为运营人员
                                } else {
                                    PreferencesUtils.putString("numberType", "0");//0 为普通人员
                                }
                            } else {
                                PreferencesUtils.putString("numberType", "0");//0 为普通人员
                            }
                        }
                        // These two keys are written whether or not card or company is present.
                        // mine_tg later reads "end_time_cord".
                        PreferencesUtils.putString("card_id", "" + data.card_id);
                        PreferencesUtils.putString("end_time_cord", "" + data.end_time);
                        // Preferences are now up to date. Stop here if onDestroyView has nulled
                        // the fields or the fragment is detached, because the steps below touch
                        // views and getActivity().
                        if (mineName == null || getActivity() == null) break;
                        if (!"69".equals(PreferencesUtils.getString("companyId")) && data.company != null) {
                            mineCompanyTime.setVisibility(View.VISIBLE);
                            PreferencesUtils.putInt(getActivity(),"memberNum",data.company.staff_number);
                            PreferencesUtils.putInt(getActivity(),"status_number",data.company.status_number);
                            // For example, staff_number 8 produces text that starts with "8人 | ",
                            // then the stored end_time, then "到期".
                            mineCompanyTime.setText("" + data.company.staff_number + "人 | " + PreferencesUtils.getString("end_time") + "到期");
                            mineCompanyName.setText(PreferencesUtils.getString("companyName"));
                        } else {
                            mineCompanyName.setText("完善团队信息");
                            mineCompanyTime.setVisibility(View.GONE);
                        }
                        // With package_id 1 or 2, the company end time is shown only when company
                        // is present; otherwise fragMineLayoutTime keeps its earlier text. With 3,
                        // the fixed text is shown. Any other value changes only mineOpen.
                        if (data.package_id == 1 || data.package_id == 2) {
                            if (data.company != null) fragMineLayoutTime.setText("到期时间：" + data.company.end_time);
                            mineOpen.setText("已开通");
                        } else if (data.package_id == 3) {
                            fragMineLayoutTime.setText("到期日期：永久");
                            mineOpen.setText("已开通");
                        } else {
                            mineOpen.setText("去开通");
                        }

                        // Without a stored name, the phone is masked by keeping its first three
                        // characters and everything from index 7 on. For example, "12345678901"
                        // becomes "123****8901". This relies on the stored phone having at least 7
                        // characters.
                        if (!TextUtils.isEmpty(PreferencesUtils.getString("name"))) {
                            mineName.setText(PreferencesUtils.getString("name"));
                        } else {
                            String phone = PreferencesUtils.getString("phone");
                            String s = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                            mineName.setText(s);
                        }
                        mineMsg.setText(PreferencesUtils.getString("job"));

                        // This reloads the avatar from the path just stored. If the reply had no
                        // avatar, the earlier path is used.
                        ImageUtils.loadImageCircleAvater(getActivity(),PreferencesUtils.getString("avatar"), mineAvatar);

                    }
                    break;
                // Code "301" hides mineMyTg and shows mineKefu; any other code only shows the
                // message as a toast. Nothing here makes mineMyTg visible again, so it stays
                // hidden until the layout is inflated anew.
                case 2:
                    if (mineMyTg == null) break;
                    if (msg.arg2 == 2000) {
                        String code = ((BaseEntity1) msg.obj).code;
                        String message = ((BaseEntity1) msg.obj).message;
                        if ("301".equals(code)) {
                            mineMyTg.setVisibility(View.GONE);
                            mineKefu.setVisibility(View.VISIBLE);
                            Log.e("显示","ddddddddddddd");
                        } else {
                            ToastUtil.show( message);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The data is re-requested on resume, which covers returning from another activity.
     * onHiddenChanged covers the fragment being shown again after a hide transaction, where
     * onResume does not run.
     */
    @Override
    public void onResume() {
        super.onResume();
        initHttp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initHttp();
        }
    }

    /**
     * The binder's listeners call this method. Bound ids with no case here (mine_avatar,
     * mine_name, mine_msg, mine_company_name, mine_my_tg) do nothing. Cases that start with
     * isFastClick return early on a rapid second tap. mine_our, kefu, mine_info_service and
     * mine_my_vip skip that check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_outLogin:
                if (DoubleClickListener.isFastClick()) return;
                promptDialog.setTitle("温馨提示");
                promptDialog.setMessage("确认退出登录？");
                promptDialog.setTextSubmit("确定");
                promptDialog.setClose();
                promptDialog.show();
                // The listeners are attached after show(). The submit and open listeners run the
                // same logout, so either button ends the session.
                promptDialog.setCanCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setSubmit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        // Order of steps: leave the messaging session, clear all stored
                        // preferences, close the activities tracked by ActivityCollector, then
                        // open the login screen.
                        JMessageClient.logout();
                        PreferencesUtils.clear(getActivity());
                        ActivityCollector.removeAllActivityAtList();
                        ActivityTools.goNextActivity(getActivity(), LoginActivity.class);
                    }
                });
                promptDialog.setOpen(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        JMessageClient.logout();
                        PreferencesUtils.clear(getActivity());
                        ActivityCollector.removeAllActivityAtList();
                        ActivityTools.goNextActivity(getActivity(), LoginActivity.class);
                    }
                });


                break;
            case R.id.main_guide:
                if (DoubleClickListener.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", "使用指南");
                // The guide URL is Constant.make followed by the stored uid, so an empty uid sends
                // the bare prefix.
                bundle.putString("url", Constant.make + PreferencesUtils.getString("uid"));
                Log.e("使用指南", Constant.make + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundle);
                break;
            case R.id.mine_help:
                if (DoubleClickListener.isFastClick()) return;
                bundle = new Bundle();
                bundle.putString("title", "意见反馈");
                // The feedback page carries the uid as a query value and opens in HelpActivity,
                // not WebActivity.
                bundle.putString("url", "http://web.example/wechathtml/fankui.html?uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(getActivity(), HelpActivity.class, bundle);
                break;
            case R.id.yinsi:
                if (DoubleClickListener.isFastClick()) return;
                bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "http://web.example/wechathtml/yinsi.html?uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundle);
                break;
            case R.id.mine_open:
                if (DoubleClickListener.isFastClick()) return;
                ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                break;
            case R.id.main_card:
                if (DoubleClickListener.isFastClick()) return;
                ActivityTools.goNextActivity(getActivity(), SupplyMyListActivity.class);
                break;
            case R.id.mine_tg:
                if (DoubleClickListener.isFastClick()) return;
                // "end_time_cord" holds the end_time from the last stored profile reply. A value
                // of "-1" shows the membership dialog instead of the web page. The isShowing check
                // keeps a second tap from reconfiguring a dialog that is already on screen.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    if (promptDialog.isShowing())return;
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("开通会员解锁全部获客功能");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                        }
                    });
                    // Returning here keeps the web page below from opening while the dialog is up.
                    return;
                }
                bundle = new Bundle();
                bundle.putString("url", "http://partner.example/wechathtml/tuiparter.html");
                bundle.putString("title", "合伙人权益");
                ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundle);
                break;
            case R.id.mine_company_layout1:
                if (DoubleClickListener.isFastClick()) return;
                ActivityTools.goNextActivity(getActivity(), CardActivity.class);
                break;
            // This case and mine_company_layout1 both open CardActivity.
            case R.id.mine_info_layout:
                if (DoubleClickListener.isFastClick()) return;
                ActivityTools.goNextActivity(getActivity(), CardActivity.class);
                break;
            case R.id.mine_our:
                ActivityTools.goNextActivity(getActivity(), OurActivity.class);
                break;
            case R.id.kefu:
                ActivityTools.goNextActivity(getActivity(), KefuActivity.class);
                break;
            case R.id.mine_info_service:
                initPhoneDialog();
                break;
            case R.id.mine_my_vip:
                ActivityTools.goNextActivity(getActivity(), SnsOpenActivity.class);
                break;
        }
    }
    /**
     * Holds the latest popup so both dismiss listeners can reach it. Each call to initPhoneDialog
     * creates a new popup and replaces the reference.
     */
    private PopupWindow popview;
    private void initPhoneDialog() {
        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
        // The popup fills the screen and takes focus. ColorDrawable(0) is fully transparent, so
        // only the inflated layout shows. Turning clipping off lets the window extend beyond the
        // screen bounds.
        popview = new PopupWindow(viewDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(0));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置窗口显示的位置。
        popview.showAtLocation(viewDialog, Gravity.BOTTOM, 0, 0);
        RelativeLayout layout = (RelativeLayout) viewDialog.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = (RecyclerView) viewDialog.findViewById(R.id.layout_recycler);
        TextView textView = (TextView) viewDialog.findViewById(R.id.layout_cancel);
        // The adapter gets a one-entry array, so the list shows a single row.
        String[] strings = {"4000000000"};
        PhoneAdapter adapter = new PhoneAdapter(getActivity(), strings);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Tapping either the root relativeLayout or the cancel text closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }


    /**
     * ButterKnife.unbind nulls the bound fields. The handler's null checks on mineName and
     * mineMyTg rely on this to skip view updates for replies that arrive late.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
