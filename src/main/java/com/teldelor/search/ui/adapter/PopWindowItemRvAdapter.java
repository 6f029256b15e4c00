/*
 * Binds a list of strings into popup rows; the first row gets a top-rounded background and every
 * later row gets a bottom-rounded one.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldelor.search.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopWindowItemRvAdapter extends CommonAdapter<String> {

    public PopWindowItemRvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        TextView textView = holder.getView(R.id.test_pop_item);
        holder.setText(R.id.test_pop_item, s);
        // Only position 0 gets the top shape, so a one-item list shows just the top-rounded row.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.round_10_white_shape_top);
        } else {
            textView.setBackgroundResource(R.drawable.round_10_white_shape_bottom);
        }


    }
}
