/*
 * Renders a section title row in the goods detail list by setting the bean's title text on the
 * row.
 */
package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.ShopDetailBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ShopDetailTitleDelegate implements ItemViewDelegate<ShopDetailBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shop_detail_title;
    }

    @Override
    public boolean isForViewType(ShopDetailBean item, int position) {
        // Only Title items use this delegate. It has no constructor or context because binding
        // needs only ViewHolder.setText.
        return item.getShopDetailType() == ShopDetailBean.ShopDetailType.Title;
    }

    @Override
    public void convert(ViewHolder holder, ShopDetailBean shopDetailBean, int position) {
        holder.setText(R.id.comment_title, shopDetailBean.getTitle());
    }
}
