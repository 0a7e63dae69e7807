package com.dorberix.tapp.core.utils;

import com.dorberix.tapp.core.bean.CityBean;

import java.util.List;

/**
 * The reply of /system/publicdata: the choices the forms offer. carlen, remark and unit are plain
 * names; cartype and goodstype are {id, name}; handling and paymethod are {label, value}. city2 is
 * the city tree the find-goods pickers use, where a province or city may begin with a "全"+name
 * entry for the whole of it; city3 is the tree the publish form's picker uses.
 */
public class PublicData {

    /**
     * Any list may be null when the reply leaves it out; read through NetUtils to get an empty
     * list instead.
     */
    private List<String> carlen;
    private List<CartypeBean> cartype;
    private List<GoodstypeBean> goodstype;
    private List<HandlingBean> handling;
    private List<PayMethodBean> paymethod;
    private List<String> remark;
    private List<String> unit;
    /**
     * Both trees are CityBean, but city2 may start a level with a 全 entry, so index 0 there is not
     * always a single place.
     */
    private List<CityBean> city2;
    private List<CityBean> city3;

    public List<String> getCarlen() {
        return carlen;
    }

    public List<CartypeBean> getCartype() {
        return cartype;
    }

    public List<GoodstypeBean> getGoodstype() {
        return goodstype;
    }

    public List<HandlingBean> getHandling() {
        return handling;
    }

    public List<PayMethodBean> getPaymethod() {
        return paymethod;
    }

    public List<String> getRemark() {
        return remark;
    }

    public List<String> getUnit() {
        return unit;
    }

    public List<CityBean> getCity2() {
        return city2;
    }

    public List<CityBean> getCity3() {
        return city3;
    }

    /**
     * GoodstypeBean extends this, so a field change here changes goods types too.
     */
    public static class CartypeBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** A goods type: an id and a name, as a car type. */
    public static class GoodstypeBean extends CartypeBean {
    }

    /**
     * PayMethodBean extends this and adds nothing, so the two always share one shape.
     */
    public static class HandlingBean {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /** A pay method: a label and a value, as a handling. */
    public static class PayMethodBean extends HandlingBean {
    }
}
