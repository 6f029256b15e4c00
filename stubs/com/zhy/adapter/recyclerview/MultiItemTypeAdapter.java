// Stand-in for com.zhy base-rvadapter's MultiItemTypeAdapter: row types come from delegates (type = insertion index).
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) return i;
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false);
        ViewHolder holder = new ViewHolder(view);
        // positions given to the listener are adapter positions: inside a wrapper they count its header rows
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        view.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int adapterPos = holder.getAdapterPosition();
        mDelegates.get(getItemViewType(position)).convert(holder, mDatas.get(position),
                adapterPos == RecyclerView.NO_POSITION ? position : adapterPos);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
