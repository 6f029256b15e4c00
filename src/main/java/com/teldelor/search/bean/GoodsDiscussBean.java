/*
 * Write-only body naming the order and goods under review, with the review text and a list of
 * picture strings. It has setters only, so it is filled and sent, never read back through this
 * class.
 */
package com.teldelor.search.bean;

import java.util.List;

// Request for adddiscuss: Base64 text and pictures of a goods comment.
public class GoodsDiscussBean {
    private String order_id;
    private String goods_id;
    private List<String> opinionImg;
    private String opinionContent;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOpinionImg(List<String> opinionImg) {
        this.opinionImg = opinionImg;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }
}
