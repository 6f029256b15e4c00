/*
 * Write-only body choosing one category by its id.
 */
package com.teldelor.search.bean;

// Request for matchgoodsplus.
public class RequestMatchGoods {
    private String category_id;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
