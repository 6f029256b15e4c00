/*
 * Takes the brand list items whose type is Title and inflates item_brand_title for them. convert
 * binds nothing, so the row shows only what its layout holds.
 */
package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.BrandBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 品牌 title row (static).
 */
public class BrandTitleDelegate implements ItemViewDelegate<BrandBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_brand_title;
    }

    @Override
    public boolean isForViewType(BrandBean item, int position) {
        return item.getBrandType() == BrandBean.BrandType.Title;
    }

    @Override
    public void convert(ViewHolder holder, BrandBean bean, int position) {
    }
}
