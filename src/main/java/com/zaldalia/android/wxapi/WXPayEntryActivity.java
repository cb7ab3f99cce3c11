/*
 * Receives the intent WeChat returns after a payment request and lets the registered API dispatch
 * it to onResp. It closes at once without showing a screen. Only payment responses are acted on.
 * Success goes to a callback stored in a static field, and any other error code shows a failure
 * toast.
 */
package com.zaldalia.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zaldalia.android.base.App;
import com.zaldalia.android.callback.PaySuccessCallback;
import com.zaldalia.android.utils.ToastUtil;

/**
 * WeChat calls this activity back with a payment result; a paid order is reported to the
 * callback set by the paying screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static so the paying screen can set it before WeChat starts this activity; it stays set
     * until it is replaced.
     */
    private static PaySuccessCallback successCallback;

    public static void setSuccessCallback(PaySuccessCallback callback) {
        successCallback = callback;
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
        // Responses of any other type are ignored, as are requests arriving through onReq.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (successCallback != null) {
                    successCallback.onSuccess();
                }
            } else {
                ToastUtil.show("支付失败");
            }
        }
    }
}
