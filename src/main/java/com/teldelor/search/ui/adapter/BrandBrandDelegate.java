package com.teldelor.search.ui.adapter;

import com.teldelor.search.R;
import com.teldelor.search.bean.BrandBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 品牌 picture row; a tap reports the row's adapter position.
 */
public class BrandBrandDelegate implements ItemViewDelegate<BrandBean> {
    private OnBrandClick onBrandClick;

    public void setOnBrandClick(OnBrandClick onBrandClick) {
        this.onBrandClick = onBrandClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_brand_brand;
    }

    @Override
    public boolean isForViewType(BrandBean item, int position) {
        return item.getBrandType() == BrandBean.BrandType.Brand;
    }

    @Override
    public void convert(ViewHolder holder, BrandBean bean, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onBrandClick != null) {
                onBrandClick.onBrandClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnBrandClick {
        void onBrandClick(int position);
    }
}
