package com.zaldalia.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zaldalia.android.base.App;
import com.zaldalia.android.callback.WxLoginCallback;

/**
 * WeChat calls this activity back with the result of a request; a successful login is reported
 * to the callback set by the login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static WxLoginCallback loginCallback;

    public static void setLoginCallback(WxLoginCallback callback) {
        loginCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getIwxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK
                && loginCallback != null) {
            loginCallback.onSuccess();
        }
    }
}
