/*
 * Formats a countdown for display.
 */
package com.teldelor.search.utils;

import java.util.Locale;

public class TimeTools {

    // 剩余毫秒转为 “X天HH:mm:ss”
    public static String getCountTimeByLong(long millis) {
        long s = millis / 1000;
        // E.g. 90061000 ms is 90061 s: 1 day, 1 hour, 1 minute and 1 second, shown as 1天01:01:01;
        // days have no upper limit.
        return String.format(Locale.CHINA, "%d天%02d:%02d:%02d", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60);
    }
}
