// Stand-in for Umeng share (com.umeng.umsdk:share-core + share-wx): only the members this app calls;
// it shares only through WeChat, which is not installed here, so every share reports an error.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
