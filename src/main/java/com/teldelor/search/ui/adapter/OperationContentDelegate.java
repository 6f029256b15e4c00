/*
 * Item delegate for a multi-type list of OperationBean. It claims items of the Content type,
 * inflates item_operation_content, and makes the first block of each row open ShopDetailActivity.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.teldelor.search.R;
import com.teldelor.search.bean.OperationBean;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 普通内容
 **/
public class OperationContentDelegate implements ItemViewDelegate<OperationBean> {
    /**
     * Needed both to build the Intent and to start the activity, since a delegate has no context
     * of its own.
     */
    private Context mContext;

    public OperationContentDelegate(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(OperationBean item, int position) {
        // Enum values are singletons, so == is the right comparison; an item whose type is null
        // matches no delegate shown here.
        return item.getOperationType() == OperationBean.OperationType.Content;
    }

    @Override
    public void convert(ViewHolder holder, OperationBean item, final int position) {
        RelativeLayout home_shop_rl1 = holder.getView(R.id.home_shop_rl1);
        RelativeLayout home_shop_rl2 = holder.getView(R.id.home_shop_rl2);
        home_shop_rl1.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            // The Intent carries no extras, so every row opens the same detail screen.
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_operation_content;
    }

}
