// Stand-in for Umeng share (com.umeng.umsdk:share-core + share-wx): only the members this app calls;
// it shares only through WeChat, which is not installed here, so every share reports an error.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
