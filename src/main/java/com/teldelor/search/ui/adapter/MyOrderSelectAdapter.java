/*
 * Adapter over a string list whose rows come from the given layout; convert passes each row to
 * setLayoutMargin and binds no text.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyOrderSelectAdapter extends CommonAdapter<String> {

    public MyOrderSelectAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        setLayoutMargin(holder, position);
    }

    private void setLayoutMargin(ViewHolder holder, int position) {
    }
}
