package com.teldelor.search.bean;

// Request for orderlist: "0" all .. "4" refund.
public class OrderType {
    /**
     * Text from "0" to "4".
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
