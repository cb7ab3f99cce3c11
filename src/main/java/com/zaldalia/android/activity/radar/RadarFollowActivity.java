/*
 * Screen for adding a follow-up note. On create it asks HttpAPI for a list of canned phrases; the
 * user can pick one from a wheel popup, which appends it to the text box, and can then submit the
 * text along with ids from the launching intent and saved preferences. Both requests pass HttpAPI
 * a Message whose target is this activity's handler and whose arg2 tag says which request it is,
 * 2000 for the phrase list and 1000 for the submit. The handler branches on the reply's what and
 * then on that tag.
 */
package com.zaldalia.android.activity.radar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.List;

public class RadarFollowActivity extends BaseActivity {
    /**
     * These fields are package-private rather than private because the generated binder in the
     * same package assigns them directly.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout followClick;
    EditText followEdit;
    TextView followSubmit;
    TextView followNum;
    private PopupWindow popview;
    /**
     * Stays null until the phrase-list reply has been handled, and initPopup passes its current
     * value to the wheel.
     */
    private List<CompanyClassBean.DataBean.FollowWordsBean> follow_words;
    /**
     * Created without a Looper argument during field setup, so the handler is tied to the thread
     * that builds the activity, and its callbacks run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // arg2 carries the request tag that was set before the message was handed to
                    // HttpAPI, so one handler can serve both requests.
                    switch (msg.arg2) {
                        case 1000:
                            ToastUtil.show("添加完成");
                            Intent intent = getIntent();
                            // The result code 1000 is returned together with the intent that
                            // started this screen, so the caller gets its own extras back.
                            RadarFollowActivity.this.setResult(1000, intent);
                            RadarFollowActivity.this.finish();
                            break;
                        case 2000:
                            CompanyClassBean company = (CompanyClassBean) msg.obj;
                            CompanyClassBean.DataBean data = company.data;
                            follow_words = data.follow_words;
                            break;
                    }

                    break;
                case 2:
                    // This branch shows the message from the returned entity and re-enables
                    // submit, which was turned off when the user tapped it, so the user can try
                    // again.
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtil.show(baseEntity.msg);
                    followSubmit.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        // Binding has to happen before initView, because initView uses viewTitle, followEdit and
        // followNum, which are null until they are bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Message message = handler.obtainMessage();
        // Tags the reply as the phrase-list response, which the handler stores in follow_words.
        message.arg2 = 2000;
        message.setTarget(handler);
        HttpAPI.getCompanyClass(message, PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("添加跟进");
        // Show the character count and trim input beyond 200 characters
        followEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on every edit; for example, 37 characters shows "37/200".
                followNum.setText(s.length() + "/" + 200);
                selectionStart = followEdit.getSelectionStart();
                selectionEnd = followEdit.getSelectionEnd();
                // When the text is longer than 200, the code deletes from one character before the
                // cursor up to the selection end; for example, typing a 201st character at the end
                // gives delete(200, 201), which removes that character.
                if (temp.length() > 200) {
                    ToastUtil.show("超过限制");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    followEdit.setText(s);
                    followEdit.setSelection(tempSelection);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                RadarFollowActivity.this.finish();
                break;
            case R.id.follow_click:
                initPopup();
                break;
            case R.id.follow_submit:
                // Submit is turned off while the request runs so that repeat taps don't send
                // duplicates; the success path finishes the activity, and only the what 2 reply
                // turns it back on.
                followSubmit.setEnabled(false);
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // The record ids come from the launching intent's extras id, cuid and cid, the
                // card and user ids come from saved preferences, and the body is the current text.
                HttpAPI.addFollow(message, getIntent().getStringExtra("id"), PreferencesUtils.getString("card_id"),
                        getIntent().getStringExtra("cuid"), getIntent().getStringExtra("cid"), followEdit.getText().toString(), PreferencesUtils.getString("uid"));
                break;
        }
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_map_juli, null);
        // The popup fills the whole window, and passing true makes it focusable.
        popview = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A transparent background, since a color value of 0 has zero alpha.
        popview.setBackgroundDrawable(new ColorDrawable(0));
        TextView submit = (TextView) contentView.findViewById(R.id.submit);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        WheelView commonWheelView = (WheelView) contentView.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        commonWheelView.setSkin(WheelView.Skin.Holo);
        // Shows five rows of the wheel at a time.
        commonWheelView.setWheelSize(5);
        commonWheelView.setWheelData(follow_words);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        // An opaque light gray in ARGB form.
        style.holoBorderColor = 0xffC5C5C5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the chosen phrase's title to the end of the existing text instead of
                // replacing it; the TextWatcher still sees the change, so the counter and the
                // 200-character check apply.
                CompanyClassBean.DataBean.FollowWordsBean companyClassBean = (CompanyClassBean.DataBean.FollowWordsBean) commonWheelView.getSelectionItem();
                followEdit.setText(followEdit.getText().toString() + companyClassBean.title);
                popview.dismiss();
            }
        });
        popview.setFocusable(true); // 设置PopupWindow可获得焦点
        // Together with focusable, this lets a touch outside the popup's content dismiss it.
        popview.setOutsideTouchable(true); // 设置PopupWindow可触摸补充

        // With clipping off, the popup may be drawn past the screen edges instead of being pushed
        // back inside them.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of the window with no offset.
        popview
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
