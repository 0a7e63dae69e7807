package com.dorberix.tapp.toolutils.alipay;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * What an Alipay payment answered: resultStatus ("9000" is paid), memo, and result, the JSON whose
 * alipay_trade_app_pay_response holds the trade number.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves every field null. A null status is then treated as not paid.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    /**
     * The trade number of a paid order, null when the result carries none.
     */
    public String getTrade_no() {
        // Malformed JSON, a result that is not an object, or a missing response key all end in
        // null. The Gson errors here are RuntimeExceptions, caught below.
        try {
            JsonElement response = JsonParser.parseString(result).getAsJsonObject().get("alipay_trade_app_pay_response");
            if (response != null && response.isJsonObject()) {
                JsonElement tradeNo = ((JsonObject) response).get("trade_no");
                // A trade_no that is JSON null counts as absent.
                return tradeNo == null || tradeNo.isJsonNull() ? null : tradeNo.getAsString();
            }
        } catch (RuntimeException e) {
            // not JSON: no trade number
        }
        return null;
    }
}
