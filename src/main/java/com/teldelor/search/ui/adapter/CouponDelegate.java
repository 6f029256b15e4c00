/*
 * Draws the coupon rows whose coupon_type is "2" with item_coupon_row, filling in the price, name,
 * kind label and end date. CouponFullDelegate extends this class with the opposite type test, so
 * between them the two tests cover every coupon.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.teldelor.search.R;
import com.teldelor.search.bean.CouponBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 现金红包 row (coupon_type "2"); CouponFullDelegate takes the other coupons.
 */
public class CouponDelegate implements ItemViewDelegate<CouponBean> {
    protected Context mContext;

    public CouponDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_coupon_row;
    }

    @Override
    public boolean isForViewType(CouponBean item, int position) {
        return "2".equals(item.getCoupon_type());
    }

    @Override
    public void convert(ViewHolder holder, CouponBean bean, int position) {
        holder.setText(R.id.item_coupon_price, "¥" + bean.getFormatSubtract());
        holder.setText(R.id.item_coupon_name, bean.getCoupon_name());
        // In this class the test is true only for type "2". CouponFullDelegate reuses this convert
        // for every other type, and those rows get the second label.
        holder.setText(R.id.item_coupon_type, "2".equals(bean.getCoupon_type()) ? "现金红包" : "满减优惠");
        holder.setText(R.id.item_coupon_time, "有效期至" + bean.getCoupon_stoptime());
    }
}
