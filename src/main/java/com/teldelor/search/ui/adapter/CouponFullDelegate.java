package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.teldelor.search.bean.CouponBean;

/**
 * 满减优惠 row: every coupon that is not a cash red packet.
 */
public class CouponFullDelegate extends CouponDelegate {

    public CouponFullDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(CouponBean item, int position) {
        // The exact opposite of the parent's test, including a null coupon type.
        return !super.isForViewType(item, position);
    }
}
