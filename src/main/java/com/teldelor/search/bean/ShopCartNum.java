/*
 * Read-only answer holding the cart count as a string.
 */
package com.teldelor.search.bean;

// Answer of carticon.
public class ShopCartNum {
    private String cart_num;

    public String getCart_num() {
        return cart_num;
    }
}
