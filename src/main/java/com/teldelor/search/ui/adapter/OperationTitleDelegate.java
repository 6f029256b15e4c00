/*
 * Item delegate that claims OperationBean items of the Title type and inflates
 * item_operation_title. Its convert binds nothing, so the row shows only the layout's own content.
 */
package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.OperationBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 标题
 **/
public class OperationTitleDelegate implements ItemViewDelegate<OperationBean> {
    @Override
    public boolean isForViewType(OperationBean item, int position) {
        return item.getOperationType() == OperationBean.OperationType.Title;
    }

    @Override
    public void convert(ViewHolder holder, OperationBean item, int position) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_operation_title;
    }
}
