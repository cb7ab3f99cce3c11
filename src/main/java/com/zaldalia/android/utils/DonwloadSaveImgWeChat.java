package com.zaldalia.android.utils;

import android.content.Context;

/**
 * Downloads a picture, then shares it to a WeChat chat.
 */
public class DonwloadSaveImgWeChat {

    public static void donwloadImg(final Context context, String url, String text) {
        DonwloadSaveImg.download(context, url, new DonwloadSaveImg.SavedListener() {
            @Override
            public void onSaved(String path) {
                ShareFileUtils.shareImageToWeChat(context, path);
            }
        });
    }
}
