/*
 * Collects help-and-feedback text from the user, lets them pick a picture to preview, and submits
 * the text. Clicks from the binder reach onViewClicked: the back image closes the screen, the
 * picture slot opens the picture selector, and the toolbar's right-hand text posts the feedback
 * with a Message aimed at the handler. The picker's result returns through onActivityResult, which
 * shows the compressed image. The server's reply returns through the handler, which closes the
 * screen on success.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.http.API;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PictureSelectorConfig;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.util.List;

public class HelpActivity extends BaseActivity {
    View toolbar;
    View fakeStatusBar;

    ImageView backImage;
    TextView toolbarTitle;
    TextView toolbarRight;

    EditText helpAndFeedbackEt;
    ScrollView helpAndFeedbackScroll;
    ImageView helpAndFeedbackRv;
    private String mPicList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        // Resizes the window for the soft keyboard so the feedback box inside the scroll view
        // stays reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initView();

    }

    private void initView() {
        toolbarTitle.setText("帮助与意见反馈");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.help_and_feedback_rv:
                selectPic(1);
                break;
            case R.id.toolbar_right:
                Message msg = new Message();
                // arg2 1000 identifies this feedback submission when its reply reaches the
                // handler.
                msg.arg2 = 1000;
                msg.setTarget(handler);
                API.getMsgUpdate(msg,PreferencesUtils.getString("uid"),helpAndFeedbackEt.getText().toString());

                break;
        }
    }


    /**
     * 选择照片
     */
    private void selectPic(int count) {

        // count is passed on to the selector configuration; the picture slot asks for 1.
        PictureSelectorConfig.initMultiConfig(this, count);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the picture selector's request code
        if (resultCode == RESULT_OK && requestCode == 188) {
            // obtainMultipleResult reads the list of chosen media from the result intent.
            refreshAdapter(PictureSelector.obtainMultipleResult(data));
        }
        if (requestCode == 10 && resultCode == 11) {
            data.getStringArrayListExtra("img_list");
        }
    }
    private void refreshAdapter(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            // Only compressed items are shown; with several, each overwrites the previous one, so
            // the last compressed item ends up in mPicList and in the image view.
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                mPicList = path;
                ImageUtils.loadImageNormalRound(this,path,helpAndFeedbackRv);
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 counts; a reply with any other value leaves the screen open.
            if(msg.what==1){
                int type = msg.arg2;
                switch(type){
                    // On success a toast is shown and the feedback screen closes.
                    case 1000:
                        ToastUtil.show("提交成功");
                        finish();
                    break;
                }
            }
        }
    };

}
