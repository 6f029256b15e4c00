package com.teldelor.search.bean;

// Request for mycoupon: coupon state.
public class RequestCoupon {
    /**
     * The coupon state, sent as text.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
