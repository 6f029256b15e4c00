/*
 * Setter-only request naming the cart line to change, the size id it should use and the quantity,
 * each passed as a string.
 */
package com.teldelor.search.bean;

// Request for updcart and delcart.
public class UpdateShopCartBean {
    private String cart_id;
    private String size_id;
    private String num;

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
