/*
 * Shows the user's promotion poster: the name and round avatar come from stored preferences, and
 * the poster image URL and its lifetime come from a network call whose reply lands in handler.
 * Tapping submit opens a membership prompt when the stored end_time_cord is "-1", and a bottom
 * share sheet otherwise. Each share option renders tgLayout to a bitmap, writes it as a JPEG to
 * external storage, records the file path in sharePath and passes that path to a WeChat share
 * helper. popview holds the share sheet so that onDestroy can dismiss it if it is still showing.
 */
package com.zaldalia.android.activity.mine;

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
import com.zaldalia.android.bean.mine.TgBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DateUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MineTgCardActivity extends BaseActivity {

    /**
     * The fields without private are filled by the generated binder during ButterKnife.bind, so
     * they are null until onCreate binds them.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    /**
     * Replaced by each initShareDialog call, so only the most recent sheet is dismissed in
     * onDestroy.
     */
    private PopupWindow popview;
    TextView tgCardSubmit;
    ImageView tagImg;
    TextView tgName;
    LinearLayout tgLayout;
    ImageView tgCard;
    private PromptDialog promptDialog;
    /**
     * Path of the last JPEG written by saveImageToGallery; the share helpers read it right after a
     * save that returned 2.
     */
    private String sharePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_card);
        // Binding must come before initView, which writes to viewTitle, tgName and tagImg.
        ButterKnife.bind(this);
        initView();
        initHttp();
        // Created once and reused for every membership prompt; onViewClicked only reconfigures it
        // and shows it.
        promptDialog = new PromptDialog(this ,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A PopupWindow that is still showing when its activity is destroyed would outlive the
        // window it was attached to, so it is dismissed here.
        if (popview != null && popview.isShowing()) {
            popview.dismiss();
        }
    }

    private void initHttp() {
        // The reply comes back through handler; arg2 1000 tags it as the poster request, and
        // handleMessage acts only on replies with that tag and what 1.
        Message msg = handler.obtainMessage();
        msg.arg2 = 1000;
        msg.setTarget(handler);
        HttpAPI.getTgGrad(msg, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }


    private void initView() {
        viewTitle.setText("专属推广海报");
        tgName.setText(PreferencesUtils.getString("name"));
        ImageUtils.loadImageCircleAvater(this, PreferencesUtils.getString("avatar"), tagImg);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && msg.arg2 == 1000) {
                TgBean bean = (TgBean) msg.obj;
                TgBean.DataBean data = bean.data;
                ImageUtils.loadImageNormal(MineTgCardActivity.this, data.url, tgCard);
                //到期时间
                DateUtils.timeStampToStr2(System.currentTimeMillis() + data.expire_seconds);


                // Computes the expiry date as now plus expire_seconds and prints both dates to
                // standard output; for example, adding 86400 seconds gives the next day's
                // yyyy-MM-dd.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = new GregorianCalendar();
                Date curDate = new Date();
                System.out.println("系统当前时间      ：" + format.format(curDate));
                calendar.setTime(curDate);

                calendar.add(Calendar.SECOND, data.expire_seconds);
                String preSecondTime = format.format(calendar.getTime());
                System.out.println("系统前30秒时间：" + preSecondTime);


            }
        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                MineTgCardActivity.this.finish();
                break;
            case R.id.tg_card_submit:
                // A stored value of "-1" routes to the membership prompt instead of sharing; any
                // other value opens the share sheet.
                String is_cord = PreferencesUtils.getString("end_time_cord");
                if ("-1".equals(is_cord)) {
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("开通会员解锁全部获客功能");
                    promptDialog.setOpen();
                    promptDialog.show();
                    // Cancel only dismisses the dialog; confirm dismisses it and then opens
                    // OpenVipActivity. The return below keeps the share sheet from opening under
                    // the dialog.
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(MineTgCardActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                initShareDialog();

                break;
        }
    }

    private void initShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_card_share, null);
        // The sheet is full screen and focusable, so taps on its background reach relativeLayout,
        // whose listener below closes it.
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true); // 设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //下方显示
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView shareCancel = view.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        LinearLayout shareWx = view.findViewById(R.id.share_wx);
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so no file is written when WeChat is not installed.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                // Save before sharing, because the share call reads sharePath. If the save fails,
                // nothing is shared and the user is told.
                Bitmap bitmap = createBitmap(tgLayout);
                if (bitmap != null) {
                    if (saveImageToGallery(bitmap) == 2) {
                        ShareFileUtils.shareImageToWeChat(MineTgCardActivity.this, sharePath);
                    } else {
                        ToastUtil.show("图片保存失败");
                    }
                }
                // The copy from createBitmap is recycled whether or not the save succeeded, since
                // the share helper is given the file path and not the bitmap.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                // The sheet closes after every attempt except the WeChat-missing case, which
                // returns early and leaves it open.
                popview.dismiss();
            }
        });

        LinearLayout sharePyq = view.findViewById(R.id.share_pyq);
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                // Same steps as the chat option, but the saved path goes to
                // shareImageToWeChatFriend.
                Bitmap bitmap = createBitmap(tgLayout);
                if (bitmap != null) {
                    if (saveImageToGallery(bitmap) == 2) {
                        ShareFileUtils.shareImageToWeChatFriend(MineTgCardActivity.this, sharePath);
                    } else {
                        ToastUtil.show("图片保存失败");
                    }
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                popview.dismiss();
            }
        });

        // Tapping relativeLayout closes the sheet in the same way as cancel.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Returns a copy of the view's drawing cache. This can be null, for example when the view has no size
     * yet, which is why callers check for null.
     */
    private Bitmap createBitmap(View view) {
        // buildDrawingCache renders the view at its current size; the copy keeps the result valid
        // after the cache is rebuilt or freed.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
    }

    /**
     * Writes bmp as a JPEG at quality 100 into erweima16 under external storage. The name is the
     * time as yyyy-MM-dd HH-mm-ss plus ".jpg", so two saves in the same second write to the same
     * file. Returns 2 on success and -1 on any failure; sharePath changes only on success.
     */
    public int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(storePath, "erweima16");
        // The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream
        // throws and the method returns -1.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(currentTime)) + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            sharePath = file.getPath();
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both paths, so even the success return closes the file
            // before the caller shares it.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return -1;
    }
}
