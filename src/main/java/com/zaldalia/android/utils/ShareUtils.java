/*
 * Shares a web link through the Umeng social SDK. It builds a UMWeb whose link is the title
 * argument and whose shown title is Rtext, attaches a thumbnail from the given image URL or the
 * app logo, and starts a ShareAction on the chosen platform. The listener turns the result, error
 * and cancel callbacks into toasts, posted onto the activity's UI thread.
 */
package com.zaldalia.android.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zaldalia.android.R;

public class ShareUtils {
    /**
     * The activity is both the share host and the target thread for the callback toasts, so it is
     * final for use in the anonymous listener.
     */
    public static void shareWeb(final Activity activity, String title, String Rtext, String content, String img, SHARE_MEDIA shareMedia) {
        Log.e("链接", title);

        UMWeb web = new UMWeb(title);
        web.setTitle(Rtext);//标题
        web.setDescription(content);//描述

        // A null or empty image string falls back to the bundled app logo, so the share always
        // carries a thumbnail.
        if (TextUtils.isEmpty(img)) {
            UMImage image = new UMImage(activity, R.mipmap.applogo);
            web.setThumb(image);  //缩略图
        } else {
            String replace = img.startsWith("http://") ? "https" + img.substring(4) : img;

            UMImage image = new UMImage(activity, replace);
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            web.setThumb(image);//缩略图
        }

        new ShareAction(activity).setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The favorite target reports a different success message from
                                // ordinary sharing, matched by the enum constant's name.
                                if (media.name().equals("WEIXIN_FAVORITE")) {
                                    ToastUtil.show("收藏成功");
                                } else {
                                    ToastUtil.show("分享成功");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final SHARE_MEDIA media, Throwable t) {
                        if (t != null) {
                            Log.d("throw", "throw:" + t.getMessage());
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(final SHARE_MEDIA media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("分享取消");
                            }
                        });
                    }

                }).share();
    }
}
