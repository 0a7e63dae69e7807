package com.dorberix.tapp.toolutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats an epoch-millisecond time with a pattern.
 */
public class DateUtil {

    public static String getTime(long time, String pattern) {
        // Uses the default locale and time zone; a new formatter per call since SimpleDateFormat
        // is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
