package com.dorberix.tapp.core.utils;

import com.dorberix.tapp.core.bean.ChoiceCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Choices kept for the whole run: the custom car lengths added in the car pickers, and the
 * multi-city picker's current selection and its history of recent picks.
 */
public class PublicList {

    public static List<String> customlist = new ArrayList<>();
    public static List<ChoiceCityBean> city = new ArrayList<>();
    public static List<ChoiceCityBean> historylist = new ArrayList<>();

    /**
     * Drops the oldest custom length and moves the chosen positions along with the list; a chosen
     * oldest length is no longer chosen.
     */
    public static void dropOldestCustom(List<Integer> chosen) {
        // Throws on an empty list, so call it only when there is a custom length to drop.
        customlist.remove(0);
        // Walks backwards so a removal does not shift entries still to be visited. E.g. chosen [0,
        // 2] becomes [1].
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (chosen.get(i) == 0) {
                chosen.remove(i);
            } else {
                chosen.set(i, chosen.get(i) - 1);
            }
        }
    }
}
