/*
 * Lets the user add a video by pasting a link and choosing a category. The category comes from
 * VideoClassActivity, whose result (code 1000) supplies an id and a name; submit is refused until
 * a category and a link are both present, then it sends them through HttpAPI.getAddMyVideo. The
 * status view toggles the visibility of one section, and the handler shows a toast for each reply.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.VideoClassActivity;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

public class AddVideoActivity extends BaseActivity {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView addVideoType;
    LinearLayout addVideoLayout;
    TextView addVideoAdd;
    LinearLayout addVideoImg;
    LinearLayout addVideoStatus;
    EditText addVideoEdit;
    /**
     * Flipped on each tap of the status view. Because it starts false, the first tap shows
     * addVideoImg and the next one hides it.
     */
    private boolean isOpen = false;
    /**
     * "0" means no category has been chosen yet. The picker result replaces it with the chosen id.
     */
    private String pc_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("添加视频");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_video_type:
                Bundle bundle = new Bundle();
                bundle.putString("id", pc_id);
                // Request code 1000 is matched in onActivityResult, which also requires result
                // code 1000.
                ActivityTools.goNextActivityForResult(this, VideoClassActivity.class, bundle, 1000);
                break;
            case R.id.add_video_add:
                // The isEmpty test also catches null, which pc_id becomes if the picker returns no
                // "id" extra.
                if ("0".equals(pc_id) || TextUtils.isEmpty(pc_id)) {
                    ToastUtil.show("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(addVideoEdit.getText().toString())) {
                    ToastUtil.show("请复制链接");
                    return;
                }
                // Only '#' is escaped. For example, "a#b" becomes "a%23b"; every other character
                // is sent as typed.
                String url = addVideoEdit.getText().toString().replace("#", "%23");
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // The uid preference is passed as both the first and the second argument.
                HttpAPI.getAddMyVideo(message, PreferencesUtils.getString("uid"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"), url, pc_id);
                break;
            case R.id.add_video_status:
                isOpen = !isOpen;
                if (isOpen) {
                    addVideoImg.setVisibility(View.VISIBLE);
                } else {
                    addVideoImg.setVisibility(View.GONE);
                }
                break;
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg2 == 1000)
                        ToastUtil.show("解析成功");
                    break;
                case 2:
                    // Assumes msg.obj is a BaseEntity and shows its message to the user.
                    ToastUtil.show(((BaseEntity) msg.obj).message);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000, so a cancelled picker keeps the previous category.
        if (1000 == requestCode && 1000 == resultCode) {
            pc_id = data.getStringExtra("id");
            addVideoType.setText(data.getStringExtra("name"));
        }
    }
}
