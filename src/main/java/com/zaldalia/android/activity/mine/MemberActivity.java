package com.zaldalia.android.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

/**
 * Shows one team member's profile and lets a permitted user mark the member as departed, restore
 * them, or hand over their work. Intent extras (type, status, id, uid1) and the stored numberType
 * preference decide which controls appear. initView sets the starting visibility, and
 * onViewClicked checks permission again before acting. Every server call posts its reply to
 * handler, tagged by arg2 (1000 profile, 2000 leave, 3000 restore), with what 1 for success and 2
 * for failure. Handover opens HandoverActivity with request code 1000; a result of 1000 closes
 * this screen.
 */
public class MemberActivity extends BaseActivity {
    //返回按钮
    LinearLayout viewClose;
    //标题
    TextView viewTitle;
    //删除按钮
    TextView viewDelete;
    //编辑按钮
    ImageView viewSelectIcon;
    //编辑按钮布局
    LinearLayout viewSelect;
    //分享按钮
    ImageView viewShareIcon;
    //分享按钮布局
    LinearLayout viewShape;
    //标题下面的线
    TextView titleLine;
    //成员头像
    ImageView memberAvatar;
    //成员姓名
    TextView memberName;
    //成员职称
    TextView memberJob;
    //成员小号
    TextView memberPhone;
    //成员微信
    TextView memberWx;
    //成员大号
    TextView memberDh;
    //成员邮箱
    TextView memberEmail;
    //成员离职
    TextView memberLeave;
    //成员恢复
    TextView memberRestore;
    //成员移交
    TextView memberHandover;
    //底部布局
    LinearLayout memberLayout;
    //成员数据
    private MineInfoBean.DataBean data;
    //提示框
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        // The dialog exists before any click can reach onViewClicked; it is reused for both the
        // leave and restore confirmations.
        promptDialog = new PromptDialog(this, false);
        ButterKnife.bind(this);
        // initView reads bound fields, so it must follow bind; initHttp runs last so its reply
        // finds the views ready.
        initView();
        initHttp();
    }

    //网络请求
    private void initHttp() {
        // The profile is fetched by the intent's "id" extra, while the leave, restore and handover
        // actions use "uid1".
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getMyInfo(message, PreferencesUtils.getString("uid"),
                getIntent().getStringExtra("id"));
    }

    /**
     * Sets starting visibility. Type "8" hides both controls. If status is "true", the leave
     * button is hidden, and the bottom layout shows only for numberType "1" with type "0", or
     * numberType "2" with type other than "3". Otherwise the same rules apply to the leave button
     * and the bottom layout is hidden. Example: numberType "2", status "false", type "5" leaves
     * the leave button visible and the layout gone.
     */
    private void initView() {
        viewTitle.setText("成员详情");
        // The literal-first equals treats a missing type extra as "not 8" instead of dereferencing
        // it.
        if ("8".equals(getIntent().getStringExtra("type"))) {
            memberLayout.setVisibility(View.GONE);
            memberLeave.setVisibility(View.GONE);
        } else {
            if ("true".equals(getIntent().getStringExtra("status"))) {
                // For a numberType other than "0", "1" or "2", memberLayout keeps whatever
                // visibility the layout file gives it.
                if (PreferencesUtils.getString("numberType").equals("0")) {
                    memberLayout.setVisibility(View.GONE);
                } else if (PreferencesUtils.getString("numberType").equals("1")) {
                    if (getIntent().getStringExtra("type").equals("0")) {
                        memberLayout.setVisibility(View.VISIBLE);
                    } else {
                        memberLayout.setVisibility(View.GONE);
                    }
                } else if (PreferencesUtils.getString("numberType").equals("2")) {
                    if ("3".equals(getIntent().getStringExtra("type"))) {
                        memberLayout.setVisibility(View.GONE);
                    } else {
                        memberLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Under this status the leave button is always hidden, whatever numberType says.
                memberLeave.setVisibility(View.GONE);
            } else {
                if (PreferencesUtils.getString("numberType").equals("0")) {
                    memberLeave.setVisibility(View.GONE);
                } else if (PreferencesUtils.getString("numberType").equals("1")) {
                    if (getIntent().getStringExtra("type").equals("0")) {
                        memberLeave.setVisibility(View.VISIBLE);
                    }else{
                        memberLeave.setVisibility(View.GONE);
                    }
                } else if (PreferencesUtils.getString("numberType").equals("2")) {
                    if ("3".equals(getIntent().getStringExtra("type"))) {
                        memberLeave.setVisibility(View.GONE);
                    } else {
                        memberLeave.setVisibility(View.VISIBLE);
                    }
                }
                // Under this status the bottom layout is always hidden; only the leave button may
                // show.
                memberLayout.setVisibility(View.GONE);
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                // For success replies, arg2 tells which of the three requests this is.
                case 1://成功数据
                    switch (msg.arg2) {
                        case 1000:
                            MineInfoBean entity = (MineInfoBean) msg.obj;
                            data = entity.data;
                            // Only the first avatar is shown; a null or empty list leaves the
                            // layout's default image.
                            if (data.avatar != null && data.avatar.size() > 0) {
                                ImageUtils.loadImageNormalRound(MemberActivity.this,
                                        data.avatar.get(0).path, memberAvatar);
                            }
                            // Empty values are skipped, so those views keep their layout default
                            // text instead of being blanked.
                            if (!TextUtils.isEmpty(data.name)) {
                                memberName.setText(data.name);
                            }
                            if (!TextUtils.isEmpty(data.job)) {
                                memberJob.setText(data.job);
                            }
                            if (!TextUtils.isEmpty(data.xphone)) {
                                memberPhone.setText(data.xphone);
                            }
                            if (!TextUtils.isEmpty(data.wechat)) {
                                memberWx.setText(data.wechat);
                            }
                            if (!TextUtils.isEmpty(data.tel)) {
                                memberDh.setText(data.tel);
                            }
                            if (!TextUtils.isEmpty(data.email)) {
                                memberEmail.setText(data.email);
                            }
                            break;
                        // After a successful leave, the leave button is swapped for the bottom
                        // layout; unlike restore, no toast is shown.
                        case 2000:
                            memberLeave.setVisibility(View.GONE);
                            memberLayout.setVisibility(View.VISIBLE);
                            break;
                        // After a successful restore, the swap is reversed: the bottom layout
                        // hides and the leave button returns.
                        case 3000:
                            ToastUtil.show("恢复成功");
                            memberLayout.setVisibility(View.GONE);
                            memberLeave.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                case 2://失败返回
                    // Failures for any arg2 are cast to BaseEntity, and its msg is shown as is.
                    BaseEntity entity = (BaseEntity) msg.obj;
                    ToastUtil.show(entity.msg);
                    break;
            }
        }
    };

    /**
     * The suppression covers switching on R.id values, which lint flags because they are not
     * guaranteed constant in every module.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.member_leave:
                // numberType "0" is never allowed. "1" is allowed only when type is "0". "2" is
                // always allowed here, even though initView hides the button for type "3".
                if (PreferencesUtils.getString("numberType").equals("0")) {
                    ToastUtil.show("暂无权限");
                } else if (PreferencesUtils.getString("numberType").equals("1")) {
                    if (getIntent().getStringExtra("type").equals("0")) {
                        promptDialog.setTitle("离职确认");
                        promptDialog.setMessage("请确认是否要将该员工进行离职");
                        promptDialog.setTextSubmit("确定");
                        promptDialog.show();
                        // Confirming sends the leave request and closes the dialog; the visibility
                        // swap waits for the 2000 reply.
                        promptDialog.setSubmit(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setMemberQuit();
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.setCanCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.show("暂无权限");
                    }
                } else if (PreferencesUtils.getString("numberType").equals("2")) {
                    promptDialog.setTitle("离职确认");
                    promptDialog.setMessage("请确认是否要将该员工进行离职");
                    promptDialog.setTextSubmit("确定");
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For numberType "2", confirming sends the leave request and, if the
                            // profile has loaded, also opens the handover screen at once without
                            // waiting for the leave reply.
                            setMemberQuit();
                            promptDialog.dismiss();
                            // If the profile has not loaded, the leave request is still sent but
                            // the handover screen is skipped.
                            if (data == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("name", data.name);
                            bundle.putString("uid", getIntent().getStringExtra("uid1"));
                            ActivityTools.goNextActivityForResult(MemberActivity.this,
                                    HandoverActivity.class, bundle, 1000);
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptDialog.dismiss();
                        }
                    });
                }
                break;
            // Restore asks for confirmation; the control is only reachable when initView or a
            // leave reply has made the bottom layout visible.
            case R.id.member_restore:
                promptDialog.setTitle("确认恢复");
                promptDialog.setMessage("请确认是否要将该员工进行恢复");
                promptDialog.setTextSubmit("确定");
                promptDialog.show();
                promptDialog.setSubmit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setMemberRestore();
                        promptDialog.dismiss();
                    }
                });
                promptDialog.setCanCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                    }
                });
                break;
            case R.id.member_handover:
                // Before the profile reply arrives, data is null and the tap is ignored with no
                // message.
                if (data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", data.name);
                // The handover screen gets the member's display name and the uid1 extra, and is
                // started with request code 1000, which onActivityResult checks.
                bundle.putString("uid", getIntent().getStringExtra("uid1"));
                ActivityTools.goNextActivityForResult(this, HandoverActivity.class, bundle, 1000);
                break;
        }
    }

    public void setMemberQuit() {
        Message message = handler.obtainMessage();
        // Tagged 2000 so handleMessage swaps the leave button for the bottom layout on success; it
        // sends the stored company id, the member's uid1 and the current user's uid.
        message.arg2 = 2000;
        message.setTarget(handler);
        HttpAPI.getMemberQuit(message, PreferencesUtils.getString("companyId"), getIntent().getStringExtra("uid1"),
                PreferencesUtils.getString("uid"));
    }

    public void setMemberRestore() {
        Message message = handler.obtainMessage();
        // Tagged 3000 so a successful reply shows the restore toast and brings the leave button
        // back; it sends the same three ids as the leave request.
        message.arg2 = 3000;
        message.setTarget(handler);
        HttpAPI.getMemberRestore(message, PreferencesUtils.getString("companyId"), getIntent().getStringExtra("uid1"),
                PreferencesUtils.getString("uid"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a handover launched here (request 1000) that returns result 1000 closes the screen;
        // any other result leaves it open.
        if (1000 == requestCode && 1000 == resultCode) {
            finish();
        }
    }
}
