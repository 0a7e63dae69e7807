/*
 * Wraps a list of bank entries, each carrying a name, a code and an ID as strings. The list stays
 * null until setBanklist is called.
 */
package com.dorberix.tapp.ui.news.pocketmoney.bean;

import java.util.List;

public class BankInfo {

    private List<BanklistBean> banklist;

    public List<BanklistBean> getBanklist() {
        return banklist;
    }

    public void setBanklist(List<BanklistBean> banklist) {
        this.banklist = banklist;
    }

    /**
     * Static nested class, so entries can be created without a BankInfo instance. The field and
     * accessor names keep their upper-case spelling as written.
     */
    public static class BanklistBean {
        private String BANK_NAME;
        private String BANK_CODE;

        private String ID;

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getBANK_CODE() {
            return BANK_CODE;
        }

        public void setBANK_CODE(String BANK_CODE) {
            this.BANK_CODE = BANK_CODE;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
