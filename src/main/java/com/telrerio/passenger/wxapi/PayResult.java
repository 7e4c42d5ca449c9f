/*
 * Copies the two named entries out of the map passed to the constructor; a getter returns null
 * when its key was absent from that map.
 */
package com.telrerio.passenger.wxapi;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回结果：resultStatus（9000 = 支付成功）、result。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
