/*
 * Holds the server's reply to a WeChat top-up order as Gson fills it: the order id, the app id,
 * and a nested object with the fields a payment request needs. The class has getters only, so
 * every value comes from deserialisation.
 */
package com.dorberix.tapp.toolutils.weichat_pay;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply to a WeChat top-up order: the order id and the parameters WeChat pays it with.
 */
public class WeiXinPayBean {

    private String id;
    private String appid;
    private OrderinfoBean orderinfo;

    public String getId() {
        return id;
    }

    public String getAppid() {
        return appid;
    }

    public OrderinfoBean getOrderinfo() {
        return orderinfo;
    }

    public static class OrderinfoBean {

        private String noncestr;
        /**
         * The JSON key is package, which is a Java keyword, so the field takes another name and
         * this annotation maps the key to it.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        /**
         * Kept as a String, like the timeStamp field that WXPayBuilder passes into the request.
         */
        private String timestamp;
        private String sign;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
