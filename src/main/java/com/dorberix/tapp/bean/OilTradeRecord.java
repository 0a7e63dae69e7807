/*
 * A page of oil trade entries built on Paging, held in tradelist. Each Item is a mutable,
 * Serializable record of one trade: name, sender and receiver ids, transaction id, litres, memo,
 * type code, time and user name.
 */
package com.dorberix.tapp.bean;

import java.io.Serializable;
import java.util.List;

public class OilTradeRecord extends Paging {

    /**
     * Package-private with a getter only, so code outside the package can read the list but not
     * replace it.
     */
    List<Item> tradelist;

    public List<Item> getTradelist() {
        return tradelist;
    }

    /**
     * Serializable, so one trade can be handed whole to another screen through an Intent extra.
     */
    public static class Item implements Serializable {
        private String tradeName;
        private String fromusername;
        /**
         * fromtjid is a String while totjid is an int, so comparing sender and receiver needs a
         * conversion on one side.
         */
        private String fromtjid;
        private String transid;
        private int totjid;
        /**
         * Litres are kept as text, so sums or comparisons must parse the value first, e.g. "12.5"
         * to 12.5.
         */
        private String litreNum;
        private String memo;
        /**
         * Numeric trade category code; this class gives the values no meaning and does not check
         * them.
         */
        private int tradeType;
        private String tradetime;
        private String username;

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getFromusername() {
            return fromusername;
        }

        public void setFromusername(String fromusername) {
            this.fromusername = fromusername;
        }

        public String getFromtjid() {
            return fromtjid;
        }

        public void setFromtjid(String fromtjid) {
            this.fromtjid = fromtjid;
        }

        public String getTransid() {
            return transid;
        }

        public void setTransid(String transid) {
            this.transid = transid;
        }

        public int getTotjid() {
            return totjid;
        }

        public void setTotjid(int totjid) {
            this.totjid = totjid;
        }

        public String getLitreNum() {
            return litreNum;
        }

        public void setLitreNum(String litreNum) {
            this.litreNum = litreNum;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public String getTradetime() {
            return tradetime;
        }

        public void setTradetime(String tradetime) {
            this.tradetime = tradetime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}
