/*
 * Shows a team-member screen: a tab strip over a pager of three member-list fragments, plus a
 * close button, a clear button for a text field and an add-member button. onCreate inflates the
 * layout, binds the fields through the generated binder, creates one PromptDialog and builds the
 * pager. Clicks from the binder arrive in onViewClicked. Adding a member first checks two stored
 * preferences. It then either shows the shared dialog, which can lead to OpenVipActivity, or sends
 * a mini-program invitation through the WeChat SDK with a PNG thumbnail made by bmpToByteArray.
 */
package com.zaldalia.android.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.adapter.home.HomePagerAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.fragment.mine.CompanyFragment;
import com.zaldalia.android.fragment.mine.LeaveFragment;
import com.zaldalia.android.fragment.mine.VerifyFragment;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;
import com.zaldalia.android.wxapi.WxLogin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity {


    /**
     * These are filled by CompanyActivity$$ViewBinder, so they stay package-private and are null
     * until ButterKnife.bind runs.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText companyEdit;
    TextView companyCancel;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout companyAddMember;

    private HomePagerAdapter pagerAdapter;
    /**
     * Holds the pager's fragments in tab order and is only added to, once, in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once in onCreate and reconfigured on each add-member click that hits a limit.
     */
    private PromptDialog promptDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind finds the fields' views in it, and
        // initView needs those fields bound.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this, false);
        initView();

    }

    private void initView() {
        viewTitle.setText("团队成员");

        List<String> tabString = new ArrayList<>();
        tabString.add("待审核");
        tabString.add("已审核");
        tabString.add("离职员工");
        LeaveFragment leaveFragment = new LeaveFragment();
        VerifyFragment verifyFragment = new VerifyFragment();
        CompanyFragment companyFragment = new CompanyFragment();
        // Fragments are added in the same order as the three tab labels above, because both lists
        // are handed to the adapter side by side.
        fragments.add(leaveFragment);
        fragments.add(verifyFragment);
        fragments.add(companyFragment);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabString, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the TabLayout builds its tabs from the pager's adapter and
        // keeps the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewPager);


    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                companyEdit.setText("");
                break;
            case R.id.company_add_member:
                // Putting the constant first keeps this null-safe: a missing end_time_cord
                // preference gives false and falls through to the member-limit check. Only the
                // exact value "-1" shows the dialog, whose confirm button opens OpenVipActivity.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(CompanyActivity.this, OpenVipActivity.class);
                        }
                    });
                } else if (Constant.memberN >= PreferencesUtils.getInt(this, "memberNum", 0)) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("您购买的产品已达到团队邀请上限，添加更多成员请在续费页面调整人数");
                    promptDialog.setTextSubmit("去续费");
                    // The listeners are attached after show. Both dismiss the dialog, and confirm
                    // then opens OpenVipActivity.
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(CompanyActivity.this, OpenVipActivity.class);
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            promptDialog.dismiss();
                        }
                    });
                } else {
                    // Otherwise builds a mini-program share of release type, aimed at the account
                    // in Constant.user_Name, with a page path that carries the invite's query.
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                    miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2，默认为正式版
                    miniProgramObject.userName = Constant.user_Name;     // 小程序原始id
                    // The query sets c to companyId, cid to card_id, and both uid and fid to the
                    // stored uid. For example, companyId 7, card_id 12 and uid 3 append
                    // ?c=7&cid=12&uid=3&fid=3 to Constant.tjcy.
                    miniProgramObject.path = Constant.tjcy + "?c=" + PreferencesUtils.getString("companyId") + "&cid=" + PreferencesUtils.getString("card_id") + "&uid=" + PreferencesUtils.getString("uid") + "&fid=" + PreferencesUtils.getString("uid");            //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                    msg.title = PreferencesUtils.getString("nickname") + ":邀请你加入\"" + PreferencesUtils.getString("companyName") + "\"企业智能名片";                    // 小程序消息title

                    // The resource is decoded at full size and scaled to a 187 by 150 thumbnail
                    // with filtering. The original is then recycled to free its pixels, and the
                    // thumbnail is recycled inside bmpToByteArray.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.invite_default);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 187, 150, true);
                    bmp.recycle();

                    msg.thumbData = bmpToByteArray(thumbBmp, true);  // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // transaction tags the request with a string that WebActivity builds from
                    // "miniProgram". WXSceneSession sends the message to a chat rather than to a
                    // timeline or to favourites.
                    req.transaction = WebActivity.buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    WxLogin.api.sendReq(req);
                }

                break;
        }
    }

    /**
     * Encodes bitmap as PNG and returns the bytes. With needRecycle true the bitmap is recycled
     * after encoding, so the caller must not draw or reuse it afterwards.
     */
    public byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream does not affect
        // the returned array, and any exception from it is only printed.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
