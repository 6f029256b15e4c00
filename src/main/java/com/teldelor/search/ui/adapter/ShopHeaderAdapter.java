/*
 * Binds the shop's category list to a strip of rows, each showing only the category's name; unlike
 * MatchSelectBgAdapter it shows no icon and no selection state.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.teldelor.search.R;
import com.teldelor.search.bean.ShopKindBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商城分类条adapter
 */
public class ShopHeaderAdapter extends CommonAdapter<ShopKindBean.CategoryBean> {

    public ShopHeaderAdapter(Context context, int layoutId, List<ShopKindBean.CategoryBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopKindBean.CategoryBean bean, int position) {
        holder.setText(R.id.item_select_tv, bean.getCategory_name());
    }
}
