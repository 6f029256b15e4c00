/*
 * Shows each goods item offered for a match as a picture, loaded from getGoods_img with Glide into
 * item_add_match_iv and centre-cropped. Rows have no text and no tap handling.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MatchGood;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搭配商品adapter
 */
public class AddMatchSelectAdapter extends CommonAdapter<MatchGood> {

    public AddMatchSelectAdapter(Context context, int layoutId, List<MatchGood> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchGood bean, int position) {
        ImageView imageView = holder.getView(R.id.item_add_match_iv);
        // Glide is tied to mContext, the context the adapter was built with, so each load follows
        // that context's lifecycle.
        Glide.with(mContext).load(bean.getGoods_img()).dontAnimate().centerCrop().into(imageView);
    }
}
