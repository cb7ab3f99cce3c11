// Stand-in for Umeng share (com.umeng.umsdk:share-core + share-wx): only the members this app calls;
// it shares only through WeChat, which is not installed here, so every share reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports onStart, then onError (WeChat is not installed), on the main thread. */
    public void share() {
        final SHARE_MEDIA media = platform;
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(media);
                l.onError(media, new Throwable("错误码：2008 错误信息：没有安装应用 (WeChat is not installed)"));
            }
        });
    }
}
