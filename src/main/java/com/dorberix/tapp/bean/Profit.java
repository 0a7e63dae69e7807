/*
 * Earnings summary: overall, direct, indirect and current-month profit, plus direct and indirect
 * head counts. It also holds a list of ProfitmonthdatasBean entries, each with the same kinds of
 * figures for one date. Every figure is a String, so totals, sorting or charts must parse the text
 * first; a value such as "3.5" becomes 3.5 only after conversion.
 */
package com.dorberix.tapp.bean;

import java.util.List;

public class Profit {

    private String indirectprofit;   //间接收益(烃)
    private String directprofit;  //直接收益
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it change
     * this object.
     */
    private List<ProfitmonthdatasBean> profitmonthdatas;  //月数据列表
    private String profittotal;  //总收益
    private String inregcount;   //间接人数
    private String thismonthprofitby;  //本月收益
    private String regcount;       //直接人数

    public String getIndirectprofit() {
        return indirectprofit;
    }

    public void setIndirectprofit(String indirectprofit) {
        this.indirectprofit = indirectprofit;
    }

    public String getThismonthprofitby() {
        return thismonthprofitby;
    }

    public void setThismonthprofitby(String thismonthprofitby) {
        this.thismonthprofitby = thismonthprofitby;
    }

    public String getDirectprofit() {
        return directprofit;
    }

    public void setDirectprofit(String directprofit) {
        this.directprofit = directprofit;
    }

    public String getInregcount() {
        return inregcount;
    }

    public void setInregcount(String inregcount) {
        this.inregcount = inregcount;
    }

    public String getProfittotal() {
        return profittotal;
    }

    public void setProfittotal(String profittotal) {
        this.profittotal = profittotal;
    }

    public String getRegcount() {
        return regcount;
    }

    public void setRegcount(String regcount) {
        this.regcount = regcount;
    }

    public List<ProfitmonthdatasBean> getProfitmonthdatas() {
        return profitmonthdatas;
    }

    /**
     * Stores the caller's list reference, not a copy; later edits to that list show up here.
     */
    public void setProfitmonthdatas(List<ProfitmonthdatasBean> profitmonthdatas) {
        this.profitmonthdatas = profitmonthdatas;
    }


    /**
     * Static nested class, so entries can be created without an enclosing Profit instance. Its six
     * String fields mirror the summary figures for the single month named by date.
     */
    public static class ProfitmonthdatasBean {

        private String inprofitvalue;    //间接收益（烃）
        private String inregcount;      //间接人数
        /**
         * Kept as raw text; this class imposes no date format.
         */
        private String date;            //日期
        private String totalprofitvalue;   //总收益
        private String profitvalue;         //本月收益
        private String regcount;           //直接人数

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotalprofitvalue() {
            return totalprofitvalue;
        }

        public void setTotalprofitvalue(String totalprofitvalue) {
            this.totalprofitvalue = totalprofitvalue;
        }

        public String getProfitvalue() {
            return profitvalue;
        }

        public void setProfitvalue(String profitvalue) {
            this.profitvalue = profitvalue;
        }

        public String getInprofitvalue() {
            return inprofitvalue;
        }

        public void setInprofitvalue(String inprofitvalue) {
            this.inprofitvalue = inprofitvalue;
        }

        public String getRegcount() {
            return regcount;
        }

        public void setRegcount(String regcount) {
            this.regcount = regcount;
        }


        public String getInregcount() {
            return inregcount;
        }

        public void setInregcount(String inregcount) {
            this.inregcount = inregcount;
        }
    }
}
