/*
 * Copies the seven payment fields, which the server has already signed, from the chained
 * WXPayBuilder into a PayReq and sends it to WeChat. The builder is held by reference and read
 * only when toWXPayNotSign runs, so a setter called on it after build() still changes what is
 * sent.
 */
package com.dorberix.tapp.toolutils.weichat_pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts a WeChat payment with parameters the server has already signed; made through
 * WXPayBuilder.
 */
public class WXPayUtils {

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the payment to WeChat through api, registered under appid; the result comes back to the
     * app's WeChat pay callback.
     */
    public void toWXPayNotSign(Context context, String appid, IWXAPI api) {
        // The app is registered under appid before sendReq. The request's own appId comes from the
        // builder, not from this parameter, so the two are set separately.
        api.registerApp(appid);
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        // The signature is passed on as given; nothing here computes or checks it.
        request.sign = builder.sign;
        api.sendReq(request);
    }

    public static class WXPayBuilder {

        /**
         * Each field stays null until its setter is called. build() checks none of them, so a
         * field that was never set reaches the PayReq as null.
         */
        private String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
