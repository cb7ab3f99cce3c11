package com.zaldalia.android.utils;

import android.content.Context;

/**
 * Downloads a picture, then shares it to WeChat Moments with text as the caption.
 */
public class DonwloadSaveImgWeChatFriend {

    public static void donwloadImg(final Context context, String url, final String text) {
        DonwloadSaveImg.download(context, url, new DonwloadSaveImg.SavedListener() {
            @Override
            public void onSaved(String path) {
                ShareFileUtils.shareImageToWeChatFriend(context, path, text);
            }
        });
    }
}
