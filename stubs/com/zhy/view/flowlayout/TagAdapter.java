// Stand-in for com.zhy flowlayout-lib's TagAdapter: the tags' data, their views and the preselected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) set.add(pos);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        Set<Integer> copy = set == null ? new HashSet<>() : new HashSet<>(set);
        mCheckedPosList.clear();
        mCheckedPosList.addAll(copy);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) mOnDataChanged.run();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
