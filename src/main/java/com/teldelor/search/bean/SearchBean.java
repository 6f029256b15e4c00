/*
 * Write-only body holding the search key text.
 */
package com.teldelor.search.bean;

// Request for search.
public class SearchBean {
    private String key;

    public void setKey(String key) {
        this.key = key;
    }
}
