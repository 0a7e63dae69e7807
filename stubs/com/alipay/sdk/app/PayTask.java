// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), not served by any registry.
// There is no payment service behind it: every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers with the keys the SDK's result has: "resultStatus" ("4000", payment failed; "9000"
     * would be paid), "result" (empty: no trade) and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Returns at once; the SDK's payV2 blocks for its payment screen.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
