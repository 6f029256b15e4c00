/*
 * Shows each match background as a picture, loaded with Glide into item_add_match_iv and
 * centre-cropped to fill it. Rows have no text and no tap handling.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MatchBgBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搭配背景图adapter
 */
public class AddMatchBgAdapter extends CommonAdapter<MatchBgBean> {

    public AddMatchBgAdapter(Context context, int layoutId, List<MatchBgBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchBgBean bean, int position) {
        ImageView imageView = holder.getView(R.id.item_add_match_iv);
        // dontAnimate lets a recycled row switch to its new picture without a cross-fade from the
        // old one.
        Glide.with(mContext).load(bean.getMatchbackground_img()).dontAnimate().centerCrop().into(imageView);
    }
}
