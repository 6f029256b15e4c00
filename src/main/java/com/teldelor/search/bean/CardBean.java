/*
 * Holds one cart id in field cart_id, exposed through card_id accessors and labelled card_id by
 * toString; field-based binding sees cart_id.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
    private String cart_id;

    public String getCard_id() {
        return cart_id;
    }

    public void setCard_id(String cart_id) {
        this.cart_id = cart_id;
    }

    @Override
    public String toString() {
        return "CardBean{" +
                "card_id='" + cart_id + '\'' +
                '}';
    }
}
