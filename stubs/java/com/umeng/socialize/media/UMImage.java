// Stand-in for Umeng share (com.umeng.umsdk:share-core + share-wx): only the members this app calls;
// it shares only through WeChat, which is not installed here, so every share reports an error.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
