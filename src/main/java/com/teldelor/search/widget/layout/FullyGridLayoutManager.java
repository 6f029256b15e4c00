package com.teldelor.search.widget.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that measures to its full content height (auto-measure), for a list inside a scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Only passes context and span count on; all measuring is GridLayoutManager's own.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
