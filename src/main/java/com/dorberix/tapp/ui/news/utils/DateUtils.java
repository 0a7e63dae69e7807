package com.dorberix.tapp.ui.news.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Month grouping for the sticky-header lists: a day is shown under its month's header.
 */
public class DateUtils {

    /** The month header for a date in the given pattern, e.g. "2019-05-29" → "2019年05月". */
    public static String getShopListHeader(String date, String pattern) throws ParseException {
        // Throws ParseException if the date does not match the pattern. Both formats use the
        // default locale and time zone.
        return new SimpleDateFormat("yyyy年MM月").format(new SimpleDateFormat(pattern).parse(date));
    }

    /**
     * The date cut down to outPattern, in milliseconds: with "yyyy-MM" every day of a month gives
     * the same value, the start of that month.
     */
    public static long getMonthTime(String date, String inPattern, String outPattern) throws ParseException {
        SimpleDateFormat out = new SimpleDateFormat(outPattern);
        // Formatting and then parsing with outPattern drops the finer fields. For example,
        // "2019-05-29" with "yyyy-MM" gives 2019-05-01 00:00 in the default zone.
        return out.parse(out.format(new SimpleDateFormat(inPattern).parse(date))).getTime();
    }
}
