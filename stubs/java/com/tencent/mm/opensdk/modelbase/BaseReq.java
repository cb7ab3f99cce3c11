// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls;
// WeChat is not installed here, so no request reaches it.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
