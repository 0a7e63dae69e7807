package com.dorberix.tapp.bean;

import java.util.List;

/**
 * One page of waybills; the rows are read through the public fields.
 */
public class WaybillListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * A millisecond number here, unlike the detail's text, so it can go straight to
         * DateUtils.longToDate.
         */
        public long createtime;
        public String address;
        public String driverinfo;
        public String price;
        public int status;
        public String orderid;

        public String getOrderid() {
            return orderid;
        }
    }
}
