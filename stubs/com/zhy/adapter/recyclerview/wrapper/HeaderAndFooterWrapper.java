// Stand-in for com.zhy base-rvadapter's HeaderAndFooterWrapper: puts header views above an inner adapter's rows.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * This stub holds only headers; the library's class also takes footer views through
     * addFootView and places them after the inner rows.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    private boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return BASE_ITEM_TYPE_HEADER + position;
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int h = viewType - BASE_ITEM_TYPE_HEADER;
        if (h >= 0 && h < mHeaderViews.size()) return new RecyclerView.ViewHolder(mHeaderViews.get(h)) { };
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        FullSpan.attach(mInnerAdapter, recyclerView, this::isHeader);
    }
}
