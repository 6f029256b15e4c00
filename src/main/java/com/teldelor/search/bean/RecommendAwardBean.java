package com.teldelor.search.bean;

// Answer of recivecoupon: reward money (cents), sums and the coupon.
public class RecommendAwardBean {
    /**
     * Cents as text: "500" is 5.00. Every value here stays text.
     */
    private String money;
    private String sum;
    private String person;
    private CouponBean coupon;

    public String getMoney() {
        return money;
    }

    public String getSum() {
        return sum;
    }

    public String getPerson() {
        return person;
    }

    public CouponBean getCoupon() {
        return coupon;
    }
}
