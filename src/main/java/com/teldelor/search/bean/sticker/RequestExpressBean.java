package com.teldelor.search.bean.sticker;

public class RequestExpressBean {
    private String order_id;

    public String getOrder() {
        return order_id;
    }

    public void setOrder(String order) {
        this.order_id = order;
    }
}
