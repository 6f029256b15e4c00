package com.teldelor.search.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Load-more wrapper of the match list (declared there, paging now goes through the scroll view).
 */
public class MyLoadMoreWrapper extends LoadMoreWrapper {

    /**
     * Adds no behaviour of its own to LoadMoreWrapper.
     */
    public MyLoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
