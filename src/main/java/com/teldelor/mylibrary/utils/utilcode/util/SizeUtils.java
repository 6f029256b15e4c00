/*
 * Converts through the system display density and rounds to nearest by adding 0.5 before
 * truncating. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package com.teldelor.mylibrary.utils.utilcode.util;

import android.content.res.Resources;

/**
 * dp and px conversions.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
