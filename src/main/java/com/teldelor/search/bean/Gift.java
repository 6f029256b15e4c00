package com.teldelor.search.bean;

import java.util.List;

// Answer of lookgift: the red packet, coupons and money in cents.
public class Gift {
    private List<CouponBean> coupon;
    /**
     * Cents as text: "150" is 1.50.
     */
    private String money;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public String getMoney() {
        return money;
    }
}
