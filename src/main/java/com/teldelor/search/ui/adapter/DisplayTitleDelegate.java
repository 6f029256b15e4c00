/*
 * Draws the Title items of a display list by putting the item's title text into
 * item_display_title. DisplayContentDelegate draws the photo rows, and title rows have no tap
 * action.
 */
package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.DisplayBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 陈列 year title row.
 */
public class DisplayTitleDelegate implements ItemViewDelegate<DisplayBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_display_title;
    }

    @Override
    public boolean isForViewType(DisplayBean item, int position) {
        return item.getDisplayType() == DisplayBean.DisplayType.Title;
    }

    @Override
    public void convert(ViewHolder holder, DisplayBean bean, int position) {
        holder.setText(R.id.item_display_title, bean.getTitle());
    }
}
