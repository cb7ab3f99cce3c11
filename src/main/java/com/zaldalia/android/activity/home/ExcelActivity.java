/*
 * Displays a spreadsheet file whose path arrives in the "path" extra and lets the user share it.
 * initView adds a TbsReaderView to the root layout, asks it to open the file, and turns the title
 * bar's delete button into a share button. Tapping that button opens a full-screen popup. Its
 * buttons hand the file to ShareFileUtils or offer it through the system share chooser. popview
 * keeps the latest popup so that onDestroy can dismiss it while stopping the reader.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.ExcelUtil;
import com.zaldalia.android.utils.ShareFileUtils;

import java.io.File;

public class ExcelActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    RelativeLayout rlRoot;

    /**
     * Created in initView and stopped in onDestroy; the reader reports its events to
     * onCallBackAction, which ignores them.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Replaced on each tap of the share button, so only the most recent popup is held here.
     */
    private PopupWindow popview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout rootRl = (RelativeLayout) findViewById(R.id.rl_root);
        // MATCH_PARENT on both axes makes the reader fill rl_root, which is the same container
        // bound to rlRoot.
        rootRl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        displayFile();
        viewTitle.setText("查看记录");
        viewDelete.setText("分享");
        viewDelete.setVisibility(View.VISIBLE);
    }

    private void displayFile() {
        Bundle bundle = new Bundle();
        // The share actions read the same "path" extra again, so the screen shows and shares the
        // same file. tempPath is a folder under the storage path returned by ExcelUtil.getSDPath.
        bundle.putString("filePath", getIntent().getStringExtra("path"));
        bundle.putString("tempPath", ExcelUtil.getSDPath() + "/嗅客");
        // preOpen asks whether the reader can handle the "xls" type. openFile runs only when it
        // returns true; otherwise the area stays empty and no message is shown.
        boolean result = mTbsReaderView.preOpen("xls", false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTbsReaderView.onStop();
        // A popup still on screen is dismissed here so that it does not outlive the activity's
        // window.
        if (popview != null && popview.isShowing()) {
            popview.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                initShareDialog();
                break;
        }
    }

    /**
     * Each of these arrays pairs a package name with the class name of an email compose activity.
     */
    private static final String[] NARMAL_PHONE = new String[]{"com.android.email",
            "com.android.email.activity.MessageCompose"};
    private static final String[] MIUI_PHONE = new String[]{"com.android.email",
            "com.kingsoft.mail.compose.ComposeActivity"};
    private static final String[] SAMSUNG_PHONE = new String[]{"com.samsung.android.email.provider",
            "com.samsung.android.email.composer.activity.MessageCompose"};

    /**
     * 分享弹窗
     */
    private void initShareDialog() {
        // Inflated with a null parent, so the content's size comes from the PopupWindow's
        // MATCH_PARENT width and height.
        View popV = LayoutInflater.from(this).inflate(R.layout.layout_card_share_email, null);
        // Being focusable and touchable outside lets back presses and outside taps close the
        // popup; the covering layout below also dismisses it on tap.
        popview = new PopupWindow(popV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(popV, Gravity.BOTTOM, 0, 0);
        TextView shareCancel = popV.findViewById(R.id.share_cancel);
        // relativeLayout sits behind the buttons; its listener further down makes a tap on the
        // empty area close the popup.
        RelativeLayout rootViewLayout = popV.findViewById(R.id.relativeLayout);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout shareWx = popV.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
                ShareFileUtils.shareWechatFriend(ExcelActivity.this,
                        new File(getIntent().getStringExtra("path")));
            }
        });
        rootViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout sharePyq = popV.findViewById(R.id.share_pyq);
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
                // Dismisses the popup, then sends the file as a file Uri attachment with an empty
                // subject and body, and lets the user choose the receiving app in a chooser.
                File file = new File(getIntent().getStringExtra("path"));
                Intent data = new Intent(Intent.ACTION_SEND);
                //设置文本格式
                data.setType("plain/text");
                //设置附件
                data.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                //设置邮件标题
                data.putExtra(Intent.EXTRA_SUBJECT, "");
                //设置邮件正文
                data.putExtra(Intent.EXTRA_TEXT, "");
                //选择发送邮件的应用
                startActivity(Intent.createChooser(data, "请选择邮件发送软件"));
            }
        });
    }

    /**
     * Returns Build.BRAND after logging it at error level.
     */
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        Log.e("--获取手机厂商--:", brand);
        return brand;
    }
}
