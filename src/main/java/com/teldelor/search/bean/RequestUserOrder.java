/*
 * Write-only body naming one customer by user id.
 */
package com.teldelor.search.bean;

// Request for customerorderlist.
public class RequestUserOrder {
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
