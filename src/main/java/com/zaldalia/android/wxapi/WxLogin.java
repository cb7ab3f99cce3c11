package com.zaldalia.android.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The registered WeChat API; App.onCreate sets it, so it is the same object as App.getIwxapi().
 */
public class WxLogin {
    public static IWXAPI api;
}
