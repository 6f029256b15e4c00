/*
 * Holds a goods id, size id and quantity, all as strings stored as given; quantity arithmetic
 * needs the caller to parse num first.
 */
package com.teldelor.search.bean;

public class BugAgainBean {

    private String goods_id;
    private String size_id;
    private String num;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
