/*
 * Dashboard start-up figures: balance, today's and total direct and indirect sign-ups, and several
 * profit totals, plus a RanksBean list. Initializers make unset numbers read as 0 and unset counts
 * read as "0". Types differ between related fields: currdayregcount and regcount are Strings while
 * inregcount is an int, so comparing them needs a conversion.
 */
package com.dorberix.tapp.bean;

import java.util.List;

public class Regcentsinit {

    private double balance = 0;          //账户余额(元)
    private String currdayregcount = "0";      //当天一度新增
    /**
     * yesterdaycount and yesdayprofittotal are separate fields with separate setters; setting one
     * leaves the other unchanged.
     */
    private double yesterdaycount = 0;        //昨日收益
    private double thismonthprofitby = 0;     //本月收益
    private int inregcount = 0;               //间接人数
    private String incurrdayregcount = "0";    //当天间接人数
    private String regcount = "0";             //直接人数
    /**
     * Has no initializer, but as a double it still starts at 0.0.
     */
    private double profittotal;              //总收益
    private double yesdayprofittotal = 0;     //昨日收益
    /**
     * No default, so it stays null until setRanks is called.
     */
    private List<RanksBean> ranks;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCurrdayregcount() {
        return currdayregcount;
    }

    public void setCurrdayregcount(String currdayregcount) {
        this.currdayregcount = currdayregcount;
    }

    public double getYesterdaycount() {
        return yesterdaycount;
    }

    /**
     * The parameter is an int that widens into the double field, e.g. 3 is stored as 3.0. A
     * fractional value such as 2.5 must become an int before it can be passed.
     */
    public void setYesterdaycount(int yesterdaycount) {
        this.yesterdaycount = yesterdaycount;
    }

    public double getThismonthprofitby() {
        return thismonthprofitby;
    }

    public void setThismonthprofitby(double thismonthprofitby) {
        this.thismonthprofitby = thismonthprofitby;
    }

    public int getInregcount() {
        return inregcount;
    }

    public void setInregcount(int inregcount) {
        this.inregcount = inregcount;
    }

    public double getProfittotal() {
        return profittotal;
    }

    public void setProfittotal(double profittotal) {
        this.profittotal = profittotal;
    }

    public String getIncurrdayregcount() {
        return incurrdayregcount;
    }

    public void setIncurrdayregcount(String incurrdayregcount) {
        this.incurrdayregcount = incurrdayregcount;
    }

    public String getRegcount() {
        return regcount;
    }

    public void setRegcount(String regcount) {
        this.regcount = regcount;
    }

    public double getYesdayprofittotal() {
        return yesdayprofittotal;
    }

    public void setYesdayprofittotal(double yesdayprofittotal) {
        this.yesdayprofittotal = yesdayprofittotal;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    /**
     * Numeric row: tjid and regcount are ints and the profit is a double, unlike the all-String
     * Ranking.RanksBean.
     */
    public static class RanksBean {

        private int tjid;
        private String name;
        private int regcount;
        private double yesdayprofittotal;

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

        public int getRegcount() {
            return regcount;
        }

        public void setRegcount(int regcount) {
            this.regcount = regcount;
        }

        public double getYesdayprofittotal() {
            return yesdayprofittotal;
        }

        public void setYesdayprofittotal(double yesdayprofittotal) {
            this.yesdayprofittotal = yesdayprofittotal;
        }
    }
}
