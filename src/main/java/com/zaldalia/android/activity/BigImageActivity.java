/*
 * Shows the images whose addresses arrive in the Intent extra "urls" as swipeable pages, opening
 * at the "position" extra and keeping a "current/total" label in step. A long press on a page asks
 * whether to download that address, then starts an Aria download and shows a progress dialog. Aria
 * reports back through the task methods at the end; taskComplete closes that dialog and asks the
 * media scanner to index the saved file. The Aria registration is made in onCreate and ended in
 * onDestroy.
 */
package com.zaldalia.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.util.List;

public class BigImageActivity extends BaseActivity {
    ViewPager viewPager;
    TextView photoNum;
    RelativeLayout photoRelative;
    private List<String> urls;
    private int position;
    /**
     * Created anew for each confirmed download and cancelled in taskComplete.
     */
    private ProgressDialog dialog;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        ButterKnife.bind(this);
        // One prompt dialog is reused for every long press; its title, message and buttons are set
        // again each time.
        promptDialog = new PromptDialog(this, false);
        Aria.download(this).register();
        // Unchecked cast: the sender must put a serializable List of strings under "urls"; the
        // start position defaults to 0 when the extra is absent.
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        position = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImageActivity.this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);

                // Any address containing "gif" anywhere, not only as its extension, goes to the
                // GIF loader.
                if (urls.get(position).contains("gif")) {
                    // 加载gif
                    ImageUtils.loadImageNormalGif(BigImageActivity.this, urls.get(position), imageView);
                } else {

                    // 加载普通图片
                    ImageUtils.loadImageNormal(BigImageActivity.this, urls.get(position), imageView);
                }

                container.addView(imageView);
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        promptDialog.setTitle("系统提示");
                        promptDialog.setMessage("是否下载该图片？");
                        promptDialog.setTextSubmit("确定");
                        promptDialog.show();
                        promptDialog.setCanCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.setSubmit(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The page's own position parameter is captured here, not the
                                // activity field, so the download matches the long-pressed page.
                                // The ninth piece of the address split on "/" becomes the file
                                // name under FileUtils.VIDEO_PATH, so the address needs at least
                                // nine pieces.
                                String[] split = urls.get(position).split("/");
                                Aria.download(BigImageActivity.this)
                                        .load(urls.get(position))
                                        .setFilePath(FileUtils.createFile(FileUtils.VIDEO_PATH, split[8]))
                                        .create();
                                dialog = new ProgressDialog(BigImageActivity.this);
                                dialog.setTitle("提示");
                                dialog.setMessage("正在下载");
                                dialog.show();

                                promptDialog.dismiss();


                            }
                        });
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

        });
        viewPager.setCurrentItem(position);
        // The label counts from 1: position 0 of 5 addresses shows "1/5". It is set directly
        // because the page listener is only added after setCurrentItem.
        photoNum.setText((position + 1) + "/" + urls.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                photoNum.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the Aria registration made in onCreate; ButterKnife.unbind then clears the bound
        // view fields.
        Aria.download(this).unRegister();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    void taskFail(DownloadTask task) {

        if (task != null && task.getEntity() == null) {
        }

    }


    /**
     * Called through the listener proxy when a download finishes. task.getKey() is used as the
     * local file path; the progress dialog from the submit handler is cancelled and a scan request
     * is broadcast so the media scanner adds the file to the media library.
     */
    void taskComplete(DownloadTask task) {
        Log.d("洗澡",task.getKey());
        dialog.cancel();
        Uri localUri = Uri.fromFile(new File(task.getKey()));
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
        sendBroadcast(localIntent);
    }

    void taskStart(DownloadTask task) {

    }

    void taskResume(DownloadTask task) {

    }

    void taskStop(DownloadTask task) {

    }

    void taskCancel(DownloadTask task) {

    }

    void taskWait(DownloadTask task) {

    }

}
