/*
 * Holds a waybill's details in two styles: five fields are public and can be read or written
 * directly, while the goods, company and driver fields are private with only getters and nothing
 * here that sets them.
 */
package com.dorberix.tapp.bean;

/**
 * One waybill with its driver; drivergps is "east,north" and drivergpstime a millisecond time as text.
 */
public class WaybillDetailBean {

    public String price;
    public String orderid;
    public String createtime;
    public String drivertel;
    public String drivercartinfo;

    /**
     * Plain text, so a caller must split it at the comma and parse both halves before using it as
     * a position.
     */
    private String drivergps;
    /**
     * Must be parsed before use as a time; DateUtils.getShortTime does that and returns text that
     * is not a number unchanged.
     */
    private String drivergpstime;
    private String address;
    private String gname;
    private String company;
    private String cartinfo;
    private String driverhred;
    private String drivername;
    private String driveridcard;
    private String drivercarnumber;

    public String getDrivergps() {
        return drivergps;
    }

    public String getDrivergpstime() {
        return drivergpstime;
    }

    public String getAddress() {
        return address;
    }

    public String getGname() {
        return gname;
    }

    public String getCompany() {
        return company;
    }

    public String getCartinfo() {
        return cartinfo;
    }

    public String getDriverhred() {
        return driverhred;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getDriveridcard() {
        return driveridcard;
    }

    public String getDrivercarnumber() {
        return drivercarnumber;
    }
}
