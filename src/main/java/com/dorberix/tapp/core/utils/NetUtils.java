/*
 * Keeps one PublicData instance in a static field shared by every caller; setPublicData replaces
 * it, and each getter reads one part through orEmpty, so forms and pickers can iterate without
 * null checks.
 */
package com.dorberix.tapp.core.utils;

import com.dorberix.tapp.core.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the public data fetched after login or at start for the forms and pickers; until it is
 * set, or for a part the server left out, the getters give empty lists.
 */
public class NetUtils {

    /**
     * Null until setPublicData is called; setting null again brings back the empty lists.
     */
    private static PublicData publicData;

    public static void setPublicData(PublicData data) {
        publicData = data;
    }

    /**
     * A missing list yields a new ArrayList on every call, so adding to it never reaches the
     * stored data; a present list is returned as the same object, so changes to it are seen by
     * every later caller.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    public static List<CityBean> getPublicDataForCity2() {
        return orEmpty(publicData == null ? null : publicData.getCity2());
    }

    public static List<CityBean> getPublicDataForCity3() {
        return orEmpty(publicData == null ? null : publicData.getCity3());
    }

    public static List<String> getPublicDataForCarLen() {
        return orEmpty(publicData == null ? null : publicData.getCarlen());
    }

    public static List<PublicData.CartypeBean> getPublicDataForCarType() {
        return orEmpty(publicData == null ? null : publicData.getCartype());
    }

    public static List<PublicData.GoodstypeBean> getPublicDataForGoodType() {
        return orEmpty(publicData == null ? null : publicData.getGoodstype());
    }

    public static List<PublicData.HandlingBean> getPublicDataForHandling() {
        return orEmpty(publicData == null ? null : publicData.getHandling());
    }

    public static List<PublicData.PayMethodBean> getPublicDataForPayMethod() {
        return orEmpty(publicData == null ? null : publicData.getPaymethod());
    }

    public static List<String> getPublicDataForRemark() {
        return orEmpty(publicData == null ? null : publicData.getRemark());
    }

    public static List<String> getPublicDataForUnit() {
        return orEmpty(publicData == null ? null : publicData.getUnit());
    }
}
