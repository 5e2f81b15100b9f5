// Stand-in for the Alipay SDK's PayTask: no payment can be made on this machine, so every order
// answers unpaid - resultStatus 4000 (payment failed) - and nothing is charged or sent. Like the
// SDK's, the calls block, so run them off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS = "4000";
    private static final String MEMO = "Alipay is not available on this machine; the order is not paid";

    public PayTask(Activity activity) {
    }

    /** The answer as a map of resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", STATUS);
        answer.put("memo", MEMO);
        answer.put("result", "");
        return answer;
    }

    /** The answer as text: resultStatus={..};memo={..};result={..} */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }
}
