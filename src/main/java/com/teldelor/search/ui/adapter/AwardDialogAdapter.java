/*
 * Fills each coupon row of the new-user gift with the discount, shown with a leading yuan sign,
 * and the coupon name. Rows have no tap action and keep no state.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.teldelor.search.R;
import com.teldelor.search.bean.CouponBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 新人礼包优惠券adapter
 */
public class AwardDialogAdapter extends CommonAdapter<CouponBean> {

    public AwardDialogAdapter(Context context, int layoutId, List<CouponBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean bean, int position) {
        holder.setText(R.id.item_coupon_price, "¥" + bean.getFormatSubtract());
        holder.setText(R.id.item_coupon_name, bean.getCoupon_name());
    }
}
