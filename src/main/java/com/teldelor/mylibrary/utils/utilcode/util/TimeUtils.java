/*
 * Gives the current time, and parses "yyyy-MM-dd HH:mm:ss" text in the default time zone into
 * epoch milliseconds.
 */
package com.teldelor.mylibrary.utils.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time in milliseconds; texts are "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static long string2Millis(String time) {
        try {
            // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between
            // threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            // -1 marks text that the pattern cannot parse.
            return -1;
        }
    }
}
