/*
 * Inflates item_home_bottom for the home list items of type Bottom. convert binds nothing, so the
 * row shows its layout as it is.
 */
package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.HomeBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 首页底部 row (end of the list).
 */
public class HomeBottomDelegate implements ItemViewDelegate<HomeBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_bottom;
    }

    @Override
    public boolean isForViewType(HomeBean item, int position) {
        return item.getHomeType() == HomeBean.HomeType.Bottom;
    }

    @Override
    public void convert(ViewHolder holder, HomeBean bean, int position) {
    }
}
