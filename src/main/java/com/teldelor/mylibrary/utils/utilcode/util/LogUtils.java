package com.teldelor.mylibrary.utils.utilcode.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug log of any values; the first one is the tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        // Nothing is logged without a tag.
        if (contents.length == 0) {
            return;
        }
        Object[] rest = Arrays.copyOfRange(contents, 1, contents.length);
        // One value logs as it is. None gives "[]", and several give "[a, b]".
        Log.d(String.valueOf(contents[0]), rest.length == 1 ? String.valueOf(rest[0]) : Arrays.deepToString(rest));
    }
}
