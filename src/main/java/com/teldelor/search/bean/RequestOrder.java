package com.teldelor.search.bean;

// Request for orderdesc, cancelorder, saleorder and finishorder.
public class RequestOrder {
    /**
     * One order id serves all four calls.
     */
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
