/*
 * Holds one page of trade records as a list of entries. Each entry has type text, a direction
 * flag, amount and balance as ready-made text, time, counterparty, transaction id and note.
 */
package com.dorberix.tapp.ui.news.pocketmoney.bean;

import java.util.List;

/**
 * 交易记录: one page of the account's trades.
 */
public class TradeListBean {

    /**
     * Returned as stored, with no copy or empty-list default. Callers should expect whatever the
     * parser put here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One trade. Its getters give the values the detail screen needs, though the detail screen
     * reads "symbol" as a String extra while this field is an int.
     */
    public static class ListBean {
        private String type;
        /**
         * 交易方向，0-支出，1-收入
         */
        private int symbol;
        /**
         * Amount and balance after the trade, as the text shown (e.g. "12.50").
         */
        private String amountS;
        private String balanceS;
        /**
         * A long time value. The detail screen formats it only when it is greater than 0.
         */
        private long tradetime;
        private String tradeobject;
        private String transid;
        private String memo;

        public String getType() {
            return type;
        }

        public int getSymbol() {
            return symbol;
        }

        public String getAmountS() {
            return amountS;
        }

        public String getBalanceS() {
            return balanceS;
        }

        public long getTradetime() {
            return tradetime;
        }

        public String getTradeobject() {
            return tradeobject;
        }

        public String getTransid() {
            return transid;
        }

        public String getMemo() {
            return memo;
        }
    }
}
