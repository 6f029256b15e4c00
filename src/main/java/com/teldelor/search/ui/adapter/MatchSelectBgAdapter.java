/*
 * Binds each match category to a row of icon and name: the icon comes from the category's url
 * through Glide when one is set, otherwise from a drawable id held in the bean, and the name is
 * brown for the selected entry and black for the rest.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MatchCateBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搭配分类adapter; the selected entry is brown.
 */
public class MatchSelectBgAdapter extends CommonAdapter<MatchCateBean> {

    public MatchSelectBgAdapter(Context context, int layoutId, List<MatchCateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchCateBean bean, int position) {
        ImageView imageView = holder.getView(R.id.item_select_iv);
        TextView textView = holder.getView(R.id.item_select_tv);
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the drawable id.
        if (TextUtils.isEmpty(bean.getCategory_icon())) {
            imageView.setImageResource(bean.getIcon_drawable());
        } else {
            Glide.with(mContext).load(bean.getCategory_icon()).dontAnimate().fitCenter().into(imageView);
        }
        textView.setText(bean.getCategory_name());
        // Both colours are set on every bind because a recycled row would otherwise keep the
        // colour of the entry it showed before.
        textView.setTextColor(mContext.getResources().getColor(bean.isSelect() ? R.color.colorBrown : R.color.colorBlack));
    }
}
