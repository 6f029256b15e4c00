/*
 * Lists the brand names in the home header strip and colours each one by its check flag: brown
 * when checked, black otherwise. The adapter never changes the flag itself, so a new selection
 * shows only after the adapter is notified.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.HomeListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页品牌条adapter; the checked brand is brown.
 */
public class HomeHeadRvAdapter extends CommonAdapter<HomeListBean.BrandsBean> {

    public HomeHeadRvAdapter(Context context, int layoutId, List<HomeListBean.BrandsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeListBean.BrandsBean bean, int position) {
        TextView textView = holder.getView(R.id.item_select_tv);
        textView.setText(bean.getBrand_name());
        textView.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.colorBrown : R.color.colorBlack));
    }
}
