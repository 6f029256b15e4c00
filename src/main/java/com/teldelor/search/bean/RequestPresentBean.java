package com.teldelor.search.bean;

// Request for present: the gifts for an order price.
public class RequestPresentBean {
    /**
     * Order price as text. The answer lists the gifts for it.
     */
    private String price;

    public void setPrice(String price) {
        this.price = price;
    }
}
