package com.teldelor.search.bean;

import java.util.List;

// Request for balance: cart ids and chosen gift size ids.
public class ToAccountBean {
    private List<String> cart;
    /**
     * Size ids of the chosen gifts, kept apart from cart ids.
     */
    private List<String> present;

    public void setCart(List<String> cart) {
        this.cart = cart;
    }

    public void setPresent(List<String> present) {
        this.present = present;
    }
}
