/*
 * Write-only body with the order id and the return tracking number and courier, which RefundBean
 * reads back under the same names.
 */
package com.teldelor.search.bean;

// Request for refund and refunddesc.
public class RequestRefund {
    private String order_id;
    private String order_back;
    private String order_backcompany;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_back(String order_back) {
        this.order_back = order_back;
    }

    public void setOrder_backcompany(String order_backcompany) {
        this.order_backcompany = order_backcompany;
    }
}
