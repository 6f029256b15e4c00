/*
 * Smooth scroller that aligns the target's start with the box start plus an offset in dp, whatever
 * the snap preference. It also moves at half the default speed.
 */
package com.teldelor.search.widget.layout;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;

class AdvertiseLinearSmoothScroller extends LinearSmoothScroller {
    private int offset;
    public AdvertiseLinearSmoothScroller(Context context, int offset) {
        super(context);
        this.offset=offset;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: boxStart 0, viewStart 300, offset 10 dp at density 2 gives -300+20 = -280, so
        // the item stops 20 px below the start.
        return boxStart-viewStart+ SizeUtils.dp2px(offset);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Doubling the time per pixel halves the scroll speed.
        return super.calculateSpeedPerPixel(displayMetrics)*2;
    }
}
