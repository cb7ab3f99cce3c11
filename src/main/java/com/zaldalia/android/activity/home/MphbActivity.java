/*
 * Shows the signed-in user's business card from values kept in preferences, and shares a picture
 * of the card to WeChat. onCreate binds the views, fills them in initView, then creates the prompt
 * dialog. Tapping the share code opens a full-screen popup. The two WeChat options each render
 * gzhLayout to a bitmap and write it as a JPEG through saveImageToGallery, which records
 * sharePath. The share call then reads that path. A Handler can refill the card from a
 * MineInfoBean reply whose message is tagged by arg2.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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

import com.zaldalia.android.R;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ShareFileUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MphbActivity extends BaseActivity {
    /**
     * These are filled by MphbActivity$$ViewBinder, so they are package-visible and stay null
     * until ButterKnife.bind runs.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView nickname;
    TextView job;
    TextView name;
    TextView phone;
    TextView email;
    TextView address;
    TextView shareCode;
    ImageView avatar;
    LinearLayout gzhLayout;
    ImageView mphbCode;
    /**
     * This holds the most recently opened share popup, so onDestroy can dismiss it and the click
     * handlers can close it.
     */
    private PopupWindow popview;
    /**
     * This is set only when saveImageToGallery succeeds, and it is read right after that call
     * returns 2.
     */
    private String sharePath;
    private MineInfoBean.DataBean data;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mphb);
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    promptDialog=new PromptDialog(this,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a popup that is still showing keeps it from outliving its activity's window.
        if (popview != null && popview.isShowing()) {
            popview.dismiss();
        }
    }

    private void initView() {
        viewTitle.setText("递名片");
        // The avatar and QR code load from image locations in preferences. The field named name
        // shows the stored company name, and the field nickname shows the stored name.
        ImageUtils.loadImageCircleAvater(this, PreferencesUtils.getString("avatar"),avatar);
        ImageUtils.loadImageNormal(this, PreferencesUtils.getString("codeqr"),mphbCode);
        nickname.setText(PreferencesUtils.getString("name"));
        name.setText(PreferencesUtils.getString("companyName"));
        job.setText(PreferencesUtils.getString("job"));
        phone.setText(PreferencesUtils.getString("phone"));
        email.setText(PreferencesUtils.getString("email"));
        address.setText(PreferencesUtils.getString("address"));
    }

    private void initData() {
        // The handler acts only when what is 1 and then switches on arg2, so 1000 here selects the
        // branch that refreshes the card from the reply.
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getMyInfo(msg, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
    }

    /**
     * A Handler built without a Looper uses the creating thread's looper; activities are
     * constructed on the main thread, so handleMessage can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int code = msg.arg2;
                switch (code) {
                    case 1000:

                        // obj is cast to MineInfoBean. Only the first avatar path is used, and
                        // only when the list is non-null and non-empty.
                        data = ((MineInfoBean) msg.obj).data;
                        if (data.avatar != null && data.avatar.size() > 0) {
                            ImageUtils.loadImageCircleAvater(MphbActivity.this, data.avatar.get(0).path, avatar);
                        }
                        ImageUtils.loadImageNormal(MphbActivity.this, data.qr,mphbCode);
                        nickname.setText(data.name);
                        // The company name still comes from preferences rather than from the
                        // reply.
                        name.setText(PreferencesUtils.getString("companyName"));
                        job.setText(data.job);
                        phone.setText(data.xphone);
                        email.setText(data.email);
                        address.setText(data.address);


                        break;
                    case 2000:
                        ToastUtil.show("编辑成功");
                        break;
                }
            }
        }
    };

    /**
     * The binder calls this for view_close and share_code only; any other id falls through the
     * switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.share_code:
                initShareDialog();
                break;
        }
    }

    private void initShareDialog() {
        View views = LayoutInflater.from(MphbActivity.this).inflate(R.layout.layout_card_share, null);
        // The popup fills the screen and takes focus, so touches go to it. Its root relativeLayout
        // acts as a backdrop that closes it when tapped.
        popview = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        TextView shareCancel = views.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = views.findViewById(R.id.relativeLayout);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout shareWx = views.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WeChat check comes first, so no bitmap or file is made when the app is
                // absent.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    Bitmap bitmap = createBitmap(gzhLayout);// 获取名片布局的图片
                    // Sharing happens only when a bitmap was produced and the save returned 2;
                    // only then does sharePath point at the new file.
                    if (bitmap != null && saveImageToGallery(bitmap) == 2) {
                        ShareFileUtils.shareImageToWeChat(MphbActivity.this, sharePath);// 微信好友
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The bitmap belongs to the view's drawing cache, so it is released by
                        // destroying the cache rather than by recycling the bitmap.
                        gzhLayout.destroyDrawingCache();
                    }
                    // The popup closes whether or not the save and share succeeded.
                    popview.dismiss();
                }
            }
        });
        LinearLayout sharePyq = views.findViewById(R.id.share_pyq);
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    Bitmap bitmap = createBitmap(gzhLayout);// 获取名片布局的图片
                    // This follows the same flow as the friend option and differs only in which
                    // ShareFileUtils method receives the path.
                    if (bitmap != null && saveImageToGallery(bitmap) == 2) {
                        ShareFileUtils.shareImageToWeChatFriend(MphbActivity.this, sharePath);// 朋友圈
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        gzhLayout.destroyDrawingCache();
                    }
                    popview.dismiss();
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * getDrawingCache may return null, and each caller checks for that before saving.
     */
    private Bitmap createBitmap(View view) {
        // 构建Bitmap
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    // 保存到sdcard
    public int saveImageToGallery(Bitmap bmp) {
        // 生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder sits directly under the external storage root and is created, with any
        // missing parents, on first use.
        String dirName = "erweima16";
        File appDir = new File(root, dirName);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // 文件名为时间
        long timeStamp = System.currentTimeMillis();
        // Names have one-second resolution, so two saves within the same second produce the same
        // name, and the second write replaces the first file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String sd = sdf.format(new Date(timeStamp));
        String fileName = sd + ".jpg";
        // 获取文件
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        // 保存图片
        try {
            fos = new FileOutputStream(file);
            // 通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(file.getPath()));
            // The media-scanner broadcast asks the system to index the new file so it shows up in
            // the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            sharePath = file.getPath();
            // 2 means success and -1 means failure, and callers compare the result against 2.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭io流
            try {
                // The finally block closes the stream on every path, including the successful
                // return above.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only after one of the caught exceptions, and sharePath is left
        // unchanged.
        return -1;
    }
}
