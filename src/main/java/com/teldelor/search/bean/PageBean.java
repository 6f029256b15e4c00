/*
 * Carries a page number as a string.
 */
package com.teldelor.search.bean;

// Request for matchtime.
public class PageBean {
    private String page;

    public void setPage(String page) {
        this.page = page;
    }
}
