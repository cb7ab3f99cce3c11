// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls;
// WeChat is not installed here, so no request reaches it.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Always false: WeChat is not installed. */
    boolean isWXAppInstalled();

    /** Returns false and does nothing: there is no WeChat app to hand the request to. */
    boolean sendReq(BaseReq req);

    /** Returns false: WeChat never calls back, so an intent carries nothing to hand over. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
