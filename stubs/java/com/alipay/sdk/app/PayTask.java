// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): only the members this app calls;
// there is no Alipay app here, so a payment never happens: payV2 answers at once as a payment the
// user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Returns without blocking: resultStatus "6001" (user cancelled), nothing paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
