package com.teldelor.mylibrary.utils;

/**
 * Time in milliseconds; texts are "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long string2Millis(String time) {
        // Delegates, so -1 still means the text did not parse.
        return com.teldelor.mylibrary.utils.utilcode.util.TimeUtils.string2Millis(time);
    }
}
