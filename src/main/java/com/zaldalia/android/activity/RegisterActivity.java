/*
 * Registration screen: it requests a code for a phone number, submits the phone, code and a third
 * field, and on success saves the returned profile, logs into the chat service and opens
 * MainActivity. onViewClicked checks the inputs and hands a Message from handler to PhoneAPI,
 * tagged in arg2 as 1000 for the code request or 2000 for registration. handler reads the reply by
 * what and tag: for what 1 and tag 2000 it copies the InfoBean fields into preferences, derives
 * the user's role and chains JMessageClient register and login, while what 2 shows the reply's
 * message for either tag. MainActivity opens only when the chat login returns 0.
 */
package com.zaldalia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity1;
import com.zaldalia.android.bean.home.InfoBean;
import com.zaldalia.android.http.PhoneAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.TimerCount;
import com.zaldalia.android.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText registerPhone;
    TextView logonGetCode;
    EditText registerCode;
    EditText registerCode1;
    TextView loginSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, which writes to viewTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("注册");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.logon_get_code:
                // Only an empty field is rejected; whitespace or a malformed number is sent as
                // typed.
                if (TextUtils.isEmpty(registerPhone.getText().toString())){
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // The countdown on logonGetCode starts before the request goes out, so it runs
                // even if the request fails.
                new TimerCount(logonGetCode, 60000, 1000).start();
                initGetCode(registerPhone.getText().toString());
                break;
            case R.id.login_submit:
                if (TextUtils.isEmpty(registerPhone.getText().toString())){
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(registerCode.getText().toString())){
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                // The three checks run in order and return early, so only the first empty field is
                // reported.
                if (TextUtils.isEmpty(registerCode1.getText().toString())){
                    ToastUtil.show("邀请码不能为空");
                    return;
                }
                // Tag 2000 makes handleMessage read msg.obj as an InfoBean.
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                PhoneAPI.getPhoneRegister(message,registerPhone.getText().toString(),registerCode.getText().toString(),registerCode1.getText().toString());
                break;
        }
    }

    /**
     * Tag 1000 marks the code reply; the type sent is always "reg" on this screen.
     */
    private void initGetCode(String phone) {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        PhoneAPI.getPhoneCode(message,phone,"reg");
    }
    /**
     * Created as a field with the no-argument constructor, so it handles messages on the looper of
     * the thread that builds the activity. Any what other than 1 or 2 is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    switch (msg.arg2){
                        case 1000:
                            ToastUtil.show("发送成功");
                            break;
                        case 2000:
                            InfoBean.DataBean data = ((InfoBean) msg.obj).data;
                            // The "" + prefix turns a value into text, so a null becomes "null";
                            // fields stored without it, such as avatar or phone, go to putString
                            // as they are.
                            PreferencesUtils.putString("uid","" + data.id);
                            PreferencesUtils.putString("nickname", "" + data.nickName);
                            PreferencesUtils.putString("companyId", "" + data.company_id);
                            PreferencesUtils.putString("avatar", data.avatarUrl);
                            // card and company may be null, so their fields are read only after a
                            // check, and the keys they fill are not written when they are absent.
                            if (data.card != null) {
                                PreferencesUtils.putString("name", "" + data.card.name);
                                PreferencesUtils.putString("job", "" + data.card.job);
                                PreferencesUtils.putString("codeqr", data.card.qr);
                            }
                            if (data.company != null) {
                                PreferencesUtils.putString("status_text", "" + data.company.status_text);
                                PreferencesUtils.putString("end_time", data.company.end_time);
                                // node_num comes from data itself but is stored only when company
                                // is present.
                                PreferencesUtils.putString("node_num", "" + data.node_num);
                                if (data.card != null) {
                                    PreferencesUtils.putString("companyName", data.card.gs_name);
                                }
                                // numberType is "2" when the user is the company's admin_user, "1"
                                // when listed in operator, else "0"; with no company it is not
                                // written at all.
                                if (data.id == data.company.admin_user) {
                                    PreferencesUtils.putString("numberType", "2");
                                } else {
                                    if (!TextUtils.isEmpty(data.company.operator)) {
                                        // 是否是管理员
                                        List<String> items = Arrays.asList(data.company.operator.split(","));
                                        if (items.contains(String.valueOf(data.id))){
                                            PreferencesUtils.putString("numberType", "1");
                                        } else {
                                            PreferencesUtils.putString("numberType", "0");
                                        }
                                    } else {
                                        PreferencesUtils.putString("numberType", "0");
                                    }
                                }
                            }
                            PreferencesUtils.putString("card_id", "" + data.card_id);
                            PreferencesUtils.putString("end_time_cord", "" + data.end_time);
                            if (data.card != null) {
                                PreferencesUtils.putString("email", data.card.email);
                            }
                            PreferencesUtils.putString("phone", data.phone);
                            if (data.card != null) {
                                PreferencesUtils.putString("address", data.card.address);
                            }
                            PreferencesUtils.putString("unionid", data.unionid);
                            // Reads uid back and parses it as an int, so it must have been stored
                            // as plain decimal text; a stored "null" makes parseInt throw.
                            String uid = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
                            // The register result is not checked: login is tried whatever code
                            // comes back, using the derived uid as username and uid + "PUSH" as
                            // password.
                            JMessageClient.register(uid, uid + "PUSH", new BasicCallback() {
                                @Override
                                public void gotResult(int code, String message) {
                                    JMessageClient.login(uid, uid + "PUSH", new BasicCallback() {
                                        @Override
                                        public void gotResult(int code, String message) {
                                            Log.e("register登录", code + "," + message);
                                            if (code == 0) {
                                                ActivityTools.goNextActivity(RegisterActivity.this, MainActivity.class);
                                                finish();
                                            } else {
                                                ToastUtil.show("登录失败");
                                            }
                                        }
                                    });
                                    // Logged after login is started, so it records the register
                                    // result, not the login result.
                                    Log.e("register", code + "," + message);
                                }
                            });
                            break;
                    }
                    break;
                // Both tags show the message field of a BaseEntity1 reply, so msg.obj must be that
                // type here.
                case 2:
                    switch (msg.arg2){
                        case 1000:
                            ToastUtil.show(((BaseEntity1)msg.obj).message);
                            break;
                        case 2000:
                            ToastUtil.show(((BaseEntity1)msg.obj).message);
                            break;
                    }
                    break;
            }
        }
    };
}
