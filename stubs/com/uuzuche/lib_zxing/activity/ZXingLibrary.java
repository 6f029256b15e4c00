// Stand-in for lib_zxing's ZXingLibrary: keeps the display density the scan screen lays out with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    static float density;

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
