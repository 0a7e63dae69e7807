/*
 * Read-only holder of every field of one goods source, with no setters. Most values are kept as
 * text, including the price and the publish time, while status is an int that defaults to 0.
 */
package com.dorberix.tapp.bean;

/**
 * One goods source in full, as the goods-source detail screen shows it.
 */
public class FindSourceDetailsBean {

    private int status;
    private String title;
    private String cartinfo;
    private String punit;
    /**
     * Kept as text and paired with the unit in punit, so no arithmetic is done on it here.
     */
    private String price;
    /**
     * The publish time in milliseconds, as text.
     */
    private String pubdate;
    private String memo;
    private String uname;
    /**
     * Where the source comes from, "1" to "5".
     */
    private String source;
    /**
     * Start and end city names, shown as the route.
     */
    private String scity;
    private String ecity;
    private String address;
    private String head;
    private String phone;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getCartinfo() {
        return cartinfo;
    }

    public String getPunit() {
        return punit;
    }

    public String getPrice() {
        return price;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getMemo() {
        return memo;
    }

    public String getUname() {
        return uname;
    }

    public String getSource() {
        return source;
    }

    public String getScity() {
        return scity;
    }

    public String getEcity() {
        return ecity;
    }

    public String getAddress() {
        return address;
    }

    public String getHead() {
        return head;
    }

    public String getPhone() {
        return phone;
    }
}
