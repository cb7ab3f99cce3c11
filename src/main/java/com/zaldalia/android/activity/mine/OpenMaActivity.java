/*
 * Sends the code typed into openMaEdit through API.getOpenMa, together with the pack id, upgrade
 * flag and number from the launching intent, but only when the agreement is ticked. While the
 * request runs, onViewClicked disables the submit button and shows a progress dialog. On a what 1
 * reply, handler re-enables the button, hides the dialog, reports success, sets result code 1000
 * and finishes; on what 2 it does the same cleanup and shows the message from the returned
 * BaseEntity. initView turns the bracketed agreement title in openAgres into a link that opens a
 * web page.
 */
package com.zaldalia.android.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.http.API;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

public class OpenMaActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText openMaEdit;
    TextView openMaSubmit;
    ImageView openXy;
    TextView openAgres;
    private LoadProgressDialog loadProgressDialog;
    /**
     * Starts true, so the agreement counts as accepted until the user taps openXy. A submit is
     * refused while it is false.
     */
    private boolean isCheck = true;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Both branches require the tag 1000 set in onViewClicked. A message without
                    // that tag leaves the dialog showing and the button disabled.
                    if (msg.arg2 == 1000) {
                        loadProgressDialog.dismiss();
                        openMaSubmit.setEnabled(true);
                        ToastUtil.show("兑换成功");
                        // Result code 1000 tells the launching activity that the exchange
                        // succeeded; leaving through the close view keeps the default result.
                        OpenMaActivity.this.setResult(1000);
                        finish();
                    }
                    break;
                case 2:
                    if (msg.arg2 == 1000) {
                        loadProgressDialog.dismiss();
                        openMaSubmit.setEnabled(true);
                        // On what 2 the payload is a BaseEntity, and its message text is shown as
                        // it is.
                        BaseEntity entity = (BaseEntity) msg.obj;
                        ToastUtil.show(entity.message);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ma);
        ButterKnife.bind(this);
        // The dialog is created once and reused for every submit; the false argument is passed as
        // it stands.
        loadProgressDialog = new LoadProgressDialog(this, false);
        initView();
    }

    private void initView() {
        viewTitle.setText("兑换嗅客会员");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is 13 characters long: a 7-character lead-in at indices 0 to 6, then the
        // 6-character bracketed title at indices 7 to 12.
        builder.append("开通即表示同意《服务协议》");
        ClickableSpan regSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                // The page address carries the stored uid as a query value. WebActivity receives
                // the address and the title through the bundle keys url and title.
                bundle.putString("url", "http://agreement.example//wechathtml/xieyi.html?uid=" + PreferencesUtils.getString("uid"));
                bundle.putString("title", "服务协议");
                ActivityTools.goNextActivity(OpenMaActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link and removes the default underline, so colour alone marks it as
                // tappable.
                ds.setColor(getResources().getColor(R.color.bg_color_13C85F));
                ds.setUnderlineText(false);
            }
        };
        // Start 7 and exclusive end 13 cover exactly the bracketed title, both brackets included,
        // so only that part reacts to taps; the flags argument is 0.
        builder.setSpan(regSpan, 7, 13, 0);
        // The TextView needs LinkMovementMethod to pass taps on to the ClickableSpan.
        openAgres.setMovementMethod(LinkMovementMethod.getInstance());
        openAgres.setText(builder, TextView.BufferType.SPANNABLE);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.open_ma_submit:
                // Refuses to send while the agreement is unticked, and the button stays enabled.
                if (!isCheck) {
                    ToastUtil.show("请勾选服务协议");
                    return;
                }
                // The button stays disabled until handler gets a reply, so a second request cannot
                // start in the meantime.
                openMaSubmit.setEnabled(false);
                loadProgressDialog.setMessage("正在兑换");
                loadProgressDialog.show();
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // The stored uid is passed twice, as the first and last arguments. getStringExtra
                // gives null for any extra the launcher did not set, and the code is sent exactly
                // as typed, even when it is empty.
                API.getOpenMa(message, PreferencesUtils.getString("uid"),
                        PreferencesUtils.getString("companyId"), getIntent().getStringExtra("packId"),
                        getIntent().getStringExtra("is_upgrade"), getIntent().getStringExtra("number"),
                        openMaEdit.getText().toString(), PreferencesUtils.getString("uid"));
                break;
            case R.id.open_xy:
                // The assignment inside the condition flips isCheck first and then tests the new
                // value. Starting from true, one tap gives false and the unticked icon, and a
                // second tap gives true and the ticked icon.
                if (isCheck = !isCheck) {
                    openXy.setImageResource(R.mipmap.ic_xuanze1);
                } else {
                    openXy.setImageResource(R.mipmap.ic_weixuanze);
                }
                break;
        }
    }
}
