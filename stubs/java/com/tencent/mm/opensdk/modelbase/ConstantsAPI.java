// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls;
// WeChat is not installed here, so no request reaches it.
package com.tencent.mm.opensdk.modelbase;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
