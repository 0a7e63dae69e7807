package com.dorberix.tapp.toolutils.alipay;

/**
 * The server's reply to an Alipay top-up order: the order id and the signed order string Alipay
 * pays it with.
 */
public class AlipayBean {

    private String id;
    /**
     * Handed to Alipay as it is; the app never parses it.
     */
    private String orderinfo;

    public String getId() {
        return id;
    }

    public String getOrderinfo() {
        return orderinfo;
    }
}
