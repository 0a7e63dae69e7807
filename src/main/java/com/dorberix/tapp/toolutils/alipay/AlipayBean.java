package com.dorberix.tapp.toolutils.alipay;

/**
 * A started Alipay charge: its id for the second step, and the order string the Alipay SDK is given.
 */
public class AlipayBean {

    private String id;
    private String orderinfo;

    public String getId() {
        return id;
    }

    public String getOrderinfo() {
        return orderinfo;
    }
}
