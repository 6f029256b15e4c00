package com.teldelor.search.bean;

// Request for usecoupon: the coupons usable for an order price.
public class RequestUserCoupon {
    /**
     * Order price as text.
     */
    private String price;

    public void setPrice(String price) {
        this.price = price;
    }
}
