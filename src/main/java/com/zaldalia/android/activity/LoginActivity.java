/*
 * Runs phone-number login: a privacy-consent dialog on first launch, runtime permission requests,
 * a verification-code request, and a chained series of PhoneAPI calls. Each call is given a
 * Message whose arg2 names the step, and the single handler picks the next call from arg2 and
 * msg.what. The chain goes login (2000), then device-binding check (4000), then profile fetch
 * (3000). The last step stores the profile in PreferencesUtils, signs in to JMessageClient and
 * opens MainActivity. The field data carries the logged-in user from the first step to the later
 * ones, and load stays visible until one of the end branches dismisses it.
 */
package com.zaldalia.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.base.BaseEntity1;
import com.zaldalia.android.bean.home.BuildUseBean;
import com.zaldalia.android.bean.home.InfoBean;
import com.zaldalia.android.callback.WxLoginCallback;
import com.zaldalia.android.http.PhoneAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DonwloadSaveImg;
import com.zaldalia.android.utils.DoubleClickListener;
import com.zaldalia.android.utils.PhoneInfo;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.TimerCount;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements WxLoginCallback so that WXEntryActivity, which receives this instance in onCreate,
 * can close this screen after a login that happens there.
 */
public class LoginActivity extends AppCompatActivity implements WxLoginCallback {


    /**
     * Assigned by LoginActivity$$ViewBinder during ButterKnife.bind in onCreate and set to null by
     * its unbind, so these are only usable between the two.
     */
    EditText wxPhone;
    EditText wxCode;
    TextView logonGetCode;
    TextView loginSubmit;
    TextView loginRegister;
    /**
     * Progress dialog shown when login is submitted; every end of the login chain, success or
     * failure, checks isShowing before dismissing it.
     */
    private LoadProgressDialog load;
    // 所需的全部权限
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };

    /**
     * Tag passed to requestPermissions so a result callback could match this request.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Rebuilt on each check so it holds only the permissions still denied at that moment.
     */
    private List<String> mMissPermissions = new ArrayList<>();
    /**
     * Set by the 2000 step and read by the 4000 and 3000 steps, so those steps assume the login
     * step has already run.
     */
    private InfoBean.DataBean data;
    /**
     * Private preferences file "xhapp"; its key "app" records that the privacy dialog was
     * accepted.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before anything reads wxPhone, wxCode or the other bound views.
        ButterKnife.bind(this);
        // Registers this activity so a login finished elsewhere ends up in onSuccess.
        WXEntryActivity.setLoginCallback(this);
        //6.0以上需要动态申请权限
        if (isVersionM()) {
            checkAndRequestPermissions();
        }
        load = new LoadProgressDialog(this,false);
        preferences = getSharedPreferences("xhapp",MODE_PRIVATE);
        editor = preferences.edit();
        // An empty or absent "app" value means consent was never given, so the dialog appears on
        // every launch until the user agrees.
        if(TextUtils.isEmpty(preferences.getString("app",""))){
            initDialog();
        }
    }

    private void initDialog() {
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_xy, null);
        dialog.setContentView(view);
        // Not cancelable, so Back or an outside tap cannot close it; only the agree or cancel
        // buttons do.
        dialog.setCancelable(false);
        dialog.show();

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("您可阅读《隐私协议》了解详细信息，如您点击同意，则开始接受我们的服务\n");
        // Offsets 4 to 10 cover characters 4 through 9 of the text, which is exactly 《隐私协议》
        // including both brackets; tapping them opens WebActivity with title and url extras.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                bundle.putString("url", "http://privacy.example/wechathtml/yinsi.html?uid=813");
                ActivityTools.goNextActivity(LoginActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.bg_color_13C85F));
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        }, 4, 10, 0);
        // A transparent background plus MATCH_PARENT in both directions lets the dialog layout
        // fill the screen and draw its own backdrop.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        TextView dialogGo = (TextView) view.findViewById(R.id.dialog_go);
        TextView dialogCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.dialog_layout);
        TextView dialogCheck = (TextView) view.findViewById(R.id.dialog_check);
        // commit writes synchronously, so the consent is stored before the dialog closes and the
        // next onCreate skips the dialog.
        dialogGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("app","1");
                editor.commit();
                dialog.dismiss();
            }
        });
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Declining closes the whole login screen as well as the dialog.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        dialogTitle.setMovementMethod(LinkMovementMethod.getInstance());//才能点击
        dialogTitle.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * 判断是否是6.0以上系统
     */
    private boolean isVersionM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检测权限并申请权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermissions() {
        // Check for permissions
        mMissPermissions.clear();
        // Collects only the permissions not yet granted; if every one is granted, no request is
        // made and no system prompt appears.
        for (String eachPermission : REQUIRED_PERMISSION_LIST) {
            int result = ContextCompat.checkSelfPermission(this, eachPermission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                mMissPermissions.add(eachPermission);
            }
        }
        if (!mMissPermissions.isEmpty()) {
            ActivityCompat
                    .requestPermissions(this, mMissPermissions.toArray(new String[mMissPermissions.size()]), REQUEST_CODE);
        }
    }

    /**
     * Skips finish when the activity is already finishing, so a late callback does not finish it
     * twice.
     */
    @Override
    public void onSuccess() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Dispatches on msg.what first: branch 1 reads a result bean from msg.obj, branch 2 reads a
     * BaseEntity1 message. Within each branch, arg2 is the step tag this class set before the
     * PhoneAPI call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        // Code request succeeded; only a toast, since the countdown was already
                        // started in onViewClicked.
                        case 1000:
                            ToastUtil.show("发送成功");
                            break;

                        // Login returned the user. The user is kept in data, and the
                        // device-binding lookup is started with this device's unique ID, tagged
                        // 4000.
                        case 2000:
                            data = ((InfoBean) msg.obj).data;
                            Message message = handler.obtainMessage();
                            message.arg2 = 4000;
                            message.setTarget(handler);
                            PhoneAPI.getBuildSupplyUse(message,PhoneInfo.getUniqueID(LoginActivity.this),data.id + "");
                            break;

                        // Persists the profile; later screens read these keys, so the key names
                        // must stay stable.
                        case 3000:
                            PreferencesUtils.putString("uid", data.id + "");
                            PreferencesUtils.putString("nickname", data.nickName + "");
                            PreferencesUtils.putString("companyId", data.company_id + "");
                            PreferencesUtils.putString("avatar", data.avatarUrl);
                            if (data.card != null) {
                                if (!TextUtils.isEmpty(data.card.name)) {
                                    PreferencesUtils.putString("name", data.card.name + "");
                                } else {
                                    String phone = data.phone;
                                    // Masks the middle of the phone when the card has no name: for
                                    // 12345678901, characters 0–2 and 7 onward give 123****8901.
                                    String substring = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                                    PreferencesUtils.putString("name", substring);
                                }
                                PreferencesUtils.putString("job", data.card.job + "");
                                PreferencesUtils.putString("codeqr", data.card.qr);
                            }
                            if (data.company != null) {
                                PreferencesUtils.putString("status_text", data.company.status_text + "");
                                PreferencesUtils.putString("end_time", data.company.end_time);
                                PreferencesUtils.putString("node_num", data.node_num + "");// 节点数
                                PreferencesUtils.putString("companyName", data.card != null ? data.card.gs_name : "");

                                // numberType is 2 when the user is the company admin. Otherwise it
                                // is 1 when the id appears in the comma-separated operator list,
                                // for example id 34 with "12,34,56". In all other cases it is 0.
                                if (data.id==data.company.admin_user) {
                                    PreferencesUtils.putString("numberType", "2");//0普通员工 1运营者 2管理员
                                } else {
                                    if (!TextUtils.isEmpty(data.company.operator)) {
                                        String operator = data.company.operator;
                                        String[] split = operator.split(",");
                                        if (Arrays.asList(split).contains(data.id + "")) {
                                            PreferencesUtils.putString("numberType", "1");
                                        } else {
                                            PreferencesUtils.putString("numberType", "0");
                                        }
                                    } else {
                                        PreferencesUtils.putString("numberType", "0");
                                    }
                                }
                            }
                            PreferencesUtils.putString("card_id", data.card_id + "");
                            PreferencesUtils.putString("end_time_cord", data.end_time + "");
                            PreferencesUtils.putString("email", data.card != null ? data.card.email : "");
                            PreferencesUtils.putString("phone", data.phone);
                            PreferencesUtils.putString("address", data.card != null ? data.card.address : "");
                            PreferencesUtils.putString("unionid", data.unionid);

                            // Builds the IM account id from the uid just stored; parseInt expects
                            // that stored value to be numeric.
                            String uidIm = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
                            Log.e("登录今昔","登录成功");
                            // The register result is only logged; login is attempted afterwards
                            // regardless, so an account that already exists still gets signed in.
                            JMessageClient.register(uidIm, uidIm+"PUSH", new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    JMessageClient.login(uidIm, uidIm+"PUSH", new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage) {
                                            Log.e("register登录",responseCode+","+responseMessage);
                                            // Only responseCode 0 moves on to MainActivity and
                                            // finishes this screen. Any other code leaves the user
                                            // here with the IM message shown.
                                            if (responseCode == 0) {
                                                if(load.isShowing()){
                                                    load.dismiss();
                                                }
                                                DonwloadSaveImg.donwloadImg(LoginActivity.this,PreferencesUtils.getString("avatar"));
                                                ActivityTools.goNextActivity(LoginActivity.this, MainActivity.class);
                                                finish();
                                            } else {
                                                if(load.isShowing()){
                                                    load.dismiss();
                                                }
                                                ToastUtil.show(responseMessage);
                                            }
                                        }
                                    });
                                    Log.e("register",responseCode+","+responseMessage);
                                }
                            });
                            break;

                        case 4000:
                            // This local data hides the field of the same name, which is why the
                            // call below uses LoginActivity.this.data for the user id.
                            BuildUseBean.DataBean data=((BuildUseBean) msg.obj).data;
                            // Continues when the account has no bound device number or it matches
                            // this device. Otherwise it stops and tells the user to unbind in the
                            // back end.
                            if(TextUtils.isEmpty(data.build_number)||data.build_number.equals(PhoneInfo.getUniqueID(LoginActivity.this))){
                                Message message1 = handler.obtainMessage();
                                message1.arg2 = 3000;
                                message1.setTarget(handler);
                                PhoneAPI.getBuildSupply(message1,PhoneInfo.getUniqueID(LoginActivity.this),LoginActivity.this.data.id + "");
                            }else{
                                if(load.isShowing()){
                                    load.dismiss();
                                }
                                ToastUtil.show("当前用户已绑定，请到后台解绑！");
                            }

                            break;
                    }
                    break;
                case 2:
                    switch (msg.arg2) {
                        case 4000:
                            if(load.isShowing()){
                                load.dismiss();
                            }
                            String erroMessage = ((BaseEntity1) msg.obj).message;
                            // This particular error message, meaning the account has no device
                            // bound, is treated as allowed and still moves on to the 3000 profile
                            // step; any other message is shown.
                            if ("你的账户未绑定设备号！".equals(erroMessage)) {
                                Message message = handler.obtainMessage();
                                message.arg2 = 3000;
                                message.setTarget(handler);
                                PhoneAPI.getBuildSupply(message,PhoneInfo.getUniqueID(LoginActivity.this),data.id + "");
                            } else {
                                ToastUtil.show(erroMessage);
                            }
                            break;
                        case 3000:
                            if(load.isShowing()){
                                load.dismiss();
                            }
                            ToastUtil.show(((BaseEntity1) msg.obj).message);
                            break;
                        case 2000:
                            if(load.isShowing()){
                                load.dismiss();
                            }
                            ToastUtil.show(((BaseEntity1) msg.obj).message);
                            break;

                        // Any other tag, including 1000 from the code request, just closes the
                        // progress dialog and shows the returned message.
                        default:
                            if(load.isShowing()){
                                load.dismiss();
                            }
                            ToastUtil.show(((BaseEntity1) msg.obj).message);
                            break;
                    }
                    break;
            }

        }
    };

    /**
     * Shared click target for the three views bound with listeners; each branch first refuses
     * rapid repeat clicks via DoubleClickListener.isFastClick.
     */
    public void onViewClicked(View view) {
        Message message;
        switch (view.getId()) {
            case R.id.logon_get_code:
                if(DoubleClickListener.isFastClick()){
                    ToastUtil.show("禁止频繁点击");
                    return;
                }
                if (TextUtils.isEmpty(wxPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // TimerCount runs on the get-code view with 60000 ms and 1000 ms values; it starts
                // before the request is sent, so it runs even if the request later fails.
                TimerCount timerCount = new TimerCount(logonGetCode, 60000L, 1000L);
                timerCount.start();
                initGetCode(wxPhone.getText().toString());
                break;
            case R.id.login_submit:
                if(DoubleClickListener.isFastClick()){
                    ToastUtil.show("禁止频繁点击");
                    return;
                }
                if (TextUtils.isEmpty(wxPhone.getText().toString())) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(wxCode.getText().toString())) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                // The dialog shown here is dismissed by whichever handler branch ends the chain.
                load.setMessage("正在登录");
                load.show();
                // Tag 2000 sends the response to the login-result case, which starts the rest of
                // the chain.
                message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                PhoneAPI.getPhoneLogin(message,wxPhone.getText().toString(), wxCode.getText().toString());
                break;

            case R.id.login_register:
                if(DoubleClickListener.isFastClick()){
                    ToastUtil.show("禁止频繁点击");
                    return;
                }
                ActivityTools.goNextActivity(LoginActivity.this, RegisterActivity.class);
                break;
        }
    }

    /**
     * Requests a code for the given phone with the "login" purpose; the reply comes back to
     * handler tagged 1000.
     */
    private void initGetCode(String phone) {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        PhoneAPI.getPhoneCode(message,phone, "login");

    }
}
