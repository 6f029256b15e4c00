// Stand-in for com.zhy base-rvadapter's LoadMoreWrapper: adds a footer row that asks for the next page when shown.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private boolean isLoadMore(int position) {
        return mLoadMoreView != null && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) return new RecyclerView.ViewHolder(mLoadMoreView) { };
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMore(position)) mInnerAdapter.onBindViewHolder(holder, position);
        else if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMoreRequested();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (mLoadMoreView != null ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        FullSpan.attach(mInnerAdapter, recyclerView, this::isLoadMore);
    }

    /**
     * Only a View is taken here; the library also has setLoadMoreView(int layoutId), which
     * inflates the footer from a layout.
     */
    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
