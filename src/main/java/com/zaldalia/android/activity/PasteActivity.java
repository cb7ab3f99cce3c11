/*
 * Shows the dialog_clip layout for text passed in the "msg" extra. Tapping dialogGo opens
 * WebActivity with a bundle holding a title, that text and a page URL carrying the stored uid.
 * Tapping dialogLayout just dismisses. Either path clears the clipboard and finishes the activity.
 */
package com.zaldalia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ClipBoardUtil;
import com.zaldalia.android.utils.PreferencesUtils;

/**
 * 自定义dialog
 */
public class PasteActivity extends BaseActivity {


    /**
     * Assigned by PasteActivity$$ViewBinder during ButterKnife.bind and null before that call.
     */
    TextView dialogGo;
    LinearLayout dialogLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clip);
        // Must come after setContentView, because the binder finds these views in the layout that
        // call inflates.
        ButterKnife.bind(this);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_go:
                Bundle bundle = new Bundle();
                bundle.putString("title", "\u5bfc\u5165\u6587\u7ae0");
                bundle.putString("msg", getIntent().getStringExtra("msg"));
                // The uid is read from preferences and appended as the query value.
                bundle.putString("url", "http://app.example/wechathtml/card/view/addCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(PasteActivity.this, WebActivity.class, bundle);
                ClipBoardUtil.clear();
                finish();
                break;
            case R.id.dialog_layout:
                ClipBoardUtil.clear();
                finish();
                break;
        }
    }
}
