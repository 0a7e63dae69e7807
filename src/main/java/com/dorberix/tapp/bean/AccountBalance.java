/*
 * Read-only account snapshot: tj id, name, balance and frozen amount as strings, and oil as a
 * double. With no setters, values come only from direct field writes.
 */
package com.dorberix.tapp.bean;

public class AccountBalance {

    String tjid;
    String name;
    String balance;
    String frizen;

    public String getTjid() {
        return tjid;
    }

    public String getName() {
        return name;
    }

    public String getFrizen() {
        return frizen;
    }

    public String getBalance() {
        return balance;
    }

    double oil;

    public double getOil() {
        return oil;
    }
}
