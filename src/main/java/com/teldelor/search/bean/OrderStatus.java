package com.teldelor.search.bean;

// Request for selectorder (payment state of an order).
public class OrderStatus {
    /**
     * The order whose payment state is checked.
     */
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
