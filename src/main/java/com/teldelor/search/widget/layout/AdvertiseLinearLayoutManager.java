/*
 * Linear layout manager that performs smooth scrolls with AdvertiseLinearSmoothScroller. The
 * scroller receives a dp offset given at construction, so the target item settles that far from
 * the list's start edge.
 */
package com.teldelor.search.widget.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AdvertiseLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only the two-argument constructor sets this. The other constructors leave it at 0, which
     * means no shift.
     */
    private int offset;
    public AdvertiseLinearLayoutManager(Context context, int offset) {
        super(context);
        this.offset=offset;
    }

    public AdvertiseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdvertiseLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call, carrying the current offset to the requested
        // position.
        AdvertiseLinearSmoothScroller smoothScroller = new AdvertiseLinearSmoothScroller(recyclerView.getContext(),offset);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
