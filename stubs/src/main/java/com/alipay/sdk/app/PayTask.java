// Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask): there is no payment service here,
// so every payment answers unpaid (resultStatus 6001, user cancelled) unless a test sets the next answer with
// setNextResult. The order string of the last call is kept for tests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;
    /** Order string passed to the last payV2 call. */
    public static volatile String lastOrderInfo;

    /**
     * The activity is ignored, while Alipay's PayTask shows its payment screen over it.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook: the answer of the next payV2 call only. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
