/*
 * Screen that logs a user in with a phone number and a code requested from the server, then logs
 * into the chat service and opens MainActivity. onViewClicked checks the inputs and sends a
 * request through API with a Message from handler, tagged in arg2 as 1000 for the code request or
 * 2000 for the login. handler gets the reply on the looper it was created on; for what 1 and tag
 * 2000 it stores the user's fields in preferences, then registers and logs in with JMessageClient.
 * Only a chat login status of 0 opens MainActivity and finishes this screen.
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.LoginBean;
import com.zaldalia.android.http.API;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.TimerCount;
import com.zaldalia.android.utils.ToastUtil;

public class PhoneLoginActivity extends AppCompatActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText wxPhone;
    EditText wxCode;
    TextView wxGet;
    TextView wxBing;
    LinearLayout loginTitle;
    /**
     * Holds the user data from the latest login reply; it is set and read only inside handler.
     */
    private LoginBean.DataBean data1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_phone);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("手机号登录");
        wxBing.setText("登录");
        // INVISIBLE hides the view but keeps its space in the layout.
        loginTitle.setVisibility(View.INVISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.wx_get:
                // Only an empty field is rejected; whitespace or a malformed number is sent to the
                // server as typed.
                if (TextUtils.isEmpty(wxPhone.getText().toString())){
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                // The countdown on wxGet starts before the request is sent, so it runs even if the
                // request then fails.
                new TimerCount(wxGet, 60000, 1000).start();
                initGetCode(wxPhone.getText().toString(),"1");
                break;
            case R.id.wx_bing:
                if (TextUtils.isEmpty(wxPhone.getText().toString())){
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(wxCode.getText().toString())){
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                initGetLogin(wxPhone.getText().toString(),wxCode.getText().toString());
                break;
        }
    }

    /**
     * Tag 1000 lets handleMessage tell this reply from the login reply; type is passed to API
     * unchanged.
     */
    private void initGetCode(String tell, String type) {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getCode(message,tell,type);
    }
    /**
     * Tag 2000 makes handleMessage read msg.obj as a LoginBean.
     */
    private void initGetLogin(String tell, String code) {
        Message message = handler.obtainMessage();
        message.arg2 = 2000;
        message.setTarget(handler);
        API.getLogin(message,tell,code);
    }
    /**
     * Created as a field with the no-argument constructor, so it handles messages on the looper of
     * the thread that builds the activity. Replies whose what is not 1 fall through and are
     * ignored.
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
                            data1 = ((LoginBean) msg.obj).data;
                            // The "" + prefix turns each value into text, so a null field is
                            // stored as the string "null".
                            PreferencesUtils.putString("uid", "" + data1.id);
                            PreferencesUtils.putString("avatar", "" + data1.img_url);
                            PreferencesUtils.putString("nickname", "" + data1.cn_name);
                            PreferencesUtils.putString("unionid", "" + data1.unionid);
                            PreferencesUtils.putString("card_id", "" + data1.card_id);
                            // The uid is read back from preferences and must parse as an int: "42"
                            // gives 42, while a stored "null" makes parseInt throw.
                            String onlyCode = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
                            // The derived code is the chat username, and with "PUSH" appended it
                            // is also the password, so the login below uses the same pair.
                            JMessageClient.register(onlyCode, onlyCode + "PUSH", new BasicCallback() {
                                @Override
                                public void gotResult(final int status, String desc) {
                                    // registered now (0) or before (898001): log in with that account
                                    if (898001 == status || status == 0) {
                                        JMessageClient.login(onlyCode, onlyCode + "PUSH", new BasicCallback() {
                                            @Override
                                            public void gotResult(int status, String desc) {
                                                Log.e("register登录", status + "," + desc);
                                                if (status == 0) {
                                                    ActivityTools.goNextActivity(PhoneLoginActivity.this, MainActivity.class);
                                                    finish();
                                                } else {
                                                    ToastUtil.show("登录失败");
                                                }
                                            }
                                        });
                                    } else {
                                        ToastUtil.show("登录失败");
                                    }
                                    // Runs after either branch, so each register result is logged.
                                    Log.e("register", status + "," + desc);
                                }
                            });
                            break;
                    }
                    break;
            }
        }
    };
}
