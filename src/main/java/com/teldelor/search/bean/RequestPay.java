/*
 * Write-only payment body: the order, a remark, the delivery address, postage, payment style and
 * the chosen coupon. Every value is a string, so ids and amounts are sent as text.
 */
package com.teldelor.search.bean;

// Request for order (pay an order).
public class RequestPay {
    private String order_id;
    private String order_remark;
    private String address_id;
    private String postage;
    private String order_paystyle;
    /**
     * The coupon fields stay null unless their setters are called.
     */
    private String coupon_id;
    private String user_coupon_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setOrder_paystyle(String order_paystyle) {
        this.order_paystyle = order_paystyle;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }
}
