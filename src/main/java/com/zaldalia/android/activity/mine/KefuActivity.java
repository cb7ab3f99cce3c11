/*
 * Shows an assigned sales contact's name, job, phone and WeChat ID, fetched once when the screen
 * opens. onCreate sets the layout, binds the views and then calls initHttp. initHttp sends a
 * request whose reply comes back as a Message to handler; handler stores the result in data and
 * fills the text views. The dial and copy buttons read data. Until a reply has arrived, or if its
 * value is empty, they show a toast instead of acting.
 */
package com.zaldalia.android.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.MineSaleBean;
import com.zaldalia.android.http.PhoneAPI;
import com.zaldalia.android.utils.ToastUtil;

public class KefuActivity extends BaseActivity {

    /**
     * The bound views are package-private so the generated binder in the same package can assign
     * them directly.
     */
    LinearLayout viewClose;
    TextView kefuName;
    TextView kefuJob;
    TextView kefuPhone;
    TextView kefuPhoneMake;
    TextView kefuWechat;
    TextView kefuWechatCopy;
    //销售信息
    private MineSaleBean.DataBean data;
    /**
     * Holds the most recent phone popup so its own click listeners can dismiss it; each tap on the
     * dial button replaces it with a new one.
     */
    private PopupWindow popview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Binding must come after setContentView so the lookups find the inflated views, and
        // before initHttp so the reply handler never meets unbound fields.
        ButterKnife.bind(this);
        initHttp();
    }

    private void initHttp() {
        // arg2 = 1000 tags this request; handleMessage only fills the views when a reply with what
        // 1 still carries this tag.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        PhoneAPI.getSaleInfo(message, "888888");
    }

    /**
     * The no-argument Handler is tied to the thread that builds the activity, the main thread, so
     * handleMessage may touch views directly.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; any other reply, such as a failure, is ignored without
            // feedback.
            int what = msg.what;
            switch (what){
                case 1:
                    if (msg.arg2 == 1000){
                        MineSaleBean entity = (MineSaleBean) msg.obj;
                        // The bean is kept in data so the dial and copy actions can use mobile and
                        // gun later without another request.
                        data = entity.data;
                        kefuName.setText(data.nickname);
                        kefuJob.setText(data.job);
                        kefuPhone.setText(data.mobile);
                        kefuWechat.setText(data.gun);
                    }
                    break;
            }
        }
    };

    /**
     * Called by the binder for the three clickable views; the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.kefu_phone_make:
                // Covers two cases: no reply has arrived yet (data is null), or the reply has no
                // phone number.
                if (data == null || TextUtils.isEmpty(data.mobile)){
                    ToastUtil.show("暂无手机号");
                    return;
                }
                initPhoneDialog(data.mobile);
                break;
            case R.id.kefu_wechat_copy:
                // Same guard as the dial case, applied to the WeChat ID.
                if (data == null || TextUtils.isEmpty(data.gun)){
                    ToastUtil.show("暂无微信");
                    return;
                }
                ToastUtil.show("\"嗅客\"读取了你的剪切板内容");
                copyContentToClipboard(data.gun, KefuActivity.this);
                break;
        }
    }

    // 复制到剪贴板
    public void copyContentToClipboard(String str, Context context) {
        // Creates a plain-text clip labelled "Label" and sets it as the primary clip, replacing
        // whatever was there before.
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", str);
        //将ClipData内容放到系统剪贴板里。
        mClipboardManager.setPrimaryClip(mClipData);
    }

    //电话弹窗
    private void initPhoneDialog(String phone) {
        // Inflated with no parent, so the root's XML layout params are not applied; the popup
        // supplies its own full-screen size below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_phone, null);
        // The last argument makes the popup focusable from the start.
        popview = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // With clipping off, the window may extend past the screen bounds, which lets the
        // full-screen popup cover the whole display.
        popview.setClippingEnabled(false);
        //防止虚拟软键盘被弹出菜单遮住
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在底部显示
        popview.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // The views are found after the popup is shown; they belong to contentView, so the lookups
        // still work.
        RelativeLayout relativeLayout = contentView.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = contentView.findViewById(R.id.layout_recycler);
        TextView cancelView = contentView.findViewById(R.id.layout_cancel);
        // A one-element array makes the list show exactly one row, holding the contact's number.
        String[] data = {phone};
        PhoneAdapter adapter = new PhoneAdapter(this, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A tap on the full-screen background or on cancel closes the popup through the shared
        // popview field.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }
}
