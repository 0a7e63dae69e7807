package com.dorberix.tapp.toolutils.weichat_pay;

import com.google.gson.annotations.SerializedName;

/**
 * A started WeChat charge: its id for the second step, and the order the WeChat SDK is given.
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
         * "package" is a Java keyword, so the field takes another name.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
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
