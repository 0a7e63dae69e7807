/*
 * Holds an account's balance figures plus a name and several integer flags, with plain getters and
 * setters. getBalanceS is the only value derived from other fields rather than read back as
 * stored.
 */
package com.dorberix.tapp.ui.news.pocketmoney.bean;

import com.dorberix.tapp.toolutils.MathUtil;

/**
 * 余额实体
 */
public class BalanceBean {

    private int frizen;

    private double oil;
    private double balance;
    private int etc;
    private int tjid;
    private String name;
    private int ensurance;
    private int isupdatepassword;

    public int getFrizen() {
        return frizen;
    }

    public void setFrizen(int frizen) {
        this.frizen = frizen;
    }

    public double getOil() {
        return oil;
    }

    public void setOil(double oil) {
        this.oil = oil;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getEtc() {
        return etc;
    }

    public void setEtc(int etc) {
        this.etc = etc;
    }

    public int getTjid() {
        return tjid;
    }

    public void setTjid(int tjid) {
        this.tjid = tjid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnsurance() {
        return ensurance;
    }

    public void setEnsurance(int ensurance) {
        this.ensurance = ensurance;
    }

    public int getIsupdatepassword() {
        return isupdatepassword;
    }

    public void setIsupdatepassword(int isupdatepassword) {
        this.isupdatepassword = isupdatepassword;
    }

    /**
     * Builds the text from balance on each call through MathUtil.doubleTOString with 2 as its
     * second argument. It therefore always follows the latest setBalance.
     */
    public String getBalanceS() {
        return MathUtil.doubleTOString(balance, 2);
    }

    public void setBalanceS(String balanceS) {
        this.balanceS = balanceS;
    }

    private String balanceS;
}
