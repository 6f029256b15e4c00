/*
 * Wraps a single order id string with a getter and a setter.
 */
package com.teldelor.search.bean.sticker;

public class RequestExpressBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
