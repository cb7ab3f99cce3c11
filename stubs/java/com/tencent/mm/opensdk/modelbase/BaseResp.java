// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls;
// WeChat is not installed here, so no request reaches it.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
