// Stand-in for DiscreteScrollView's layout manager (project fork: public, with static pxy): a horizontal row of items.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    /** Height stretch of the items, set to 1.3 by the app on tall screens (height/width >= 2). */
    public static float pxy = 1f;
    int offscreenItems;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        if (pxy != 1f) {
            int h = (int) (child.getMeasuredHeight() * pxy);
            if (getHeight() > 0) h = Math.min(h, getHeight() - getPaddingTop() - getPaddingBottom());
            child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        View child = getChildAt(0);
        return child == null ? 0 : offscreenItems * getDecoratedMeasuredWidth(child);
    }
}
