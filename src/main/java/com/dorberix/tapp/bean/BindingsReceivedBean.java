/*
 * Read-only holder of a page of received binding requests; it has no setters, so its fields are
 * filled from outside, and the list may be null.
 */
package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of the binding requests the user received; status 10 is waiting, 30 and 40 answered.
 */
public class BindingsReceivedBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One request: the requester's name and mobile number, its state in status and an optional
     * memo.
     */
    public static class ListBean {
        private int id;
        private int receivedbindingid;
        private String requestName;
        private String requestMobile;
        private long createtime;
        private int status;
        private String memo;

        public int getId() {
            return id;
        }

        public int getReceivedbindingid() {
            return receivedbindingid;
        }

        public String getRequestName() {
            return requestName;
        }

        public String getRequestMobile() {
            return requestMobile;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getStatus() {
            return status;
        }

        public String getMemo() {
            return memo;
        }
    }
}
