package com.dorberix.tapp.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the server's epoch-millisecond times for the lists and detail screens.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private static String format(long time, String pattern) {
        // A new SimpleDateFormat on each call, since the class is not thread-safe; it formats in
        // the device's time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** e.g. 2019-05-29 10:16 */
    public static String longToDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** e.g. 2019-05-29 10:16:05 */
    public static String longToDate2(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** e.g. 0529 10:16 */
    public static String longToDateMd(long time) {
        return format(time, "MMdd HH:mm");
    }

    /**
     * How long ago a publish time (epoch milliseconds as text) was: 刚刚, N分钟前, N小时前, or the
     * date for anything a day or more old. Text that is not a number is shown as it is.
     */
    public static String getShortTime(String time) {
        long then;
        try {
            then = Long.parseLong(time.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return time == null ? "" : time;
        }
        // A future time gives a negative value, which is under a minute and shows 刚刚.
        long ago = System.currentTimeMillis() - then;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < 24 * HOUR) {
            // Division truncates: 90 minutes ago is 90 / 60 = 1, shown as 1小时前.
            return ago / HOUR + "小时前";
        }
        return format(then, "MM-dd HH:mm");
    }
}
