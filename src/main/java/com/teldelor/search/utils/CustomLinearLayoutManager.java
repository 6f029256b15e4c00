package com.teldelor.search.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The goods grid of the shop tab.
 */
public class CustomLinearLayoutManager extends GridLayoutManager {

    /**
     * Despite its name, this is a grid of spanCount columns.
     */
    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
