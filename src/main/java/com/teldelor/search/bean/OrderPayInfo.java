/*
 * Holds the values for one payment order: the prepay id, order code, amount, title and body, all
 * as strings. It is Serializable and has a toString for logging.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

public class OrderPayInfo implements Serializable{
    /**
     * Exposed through getPrepayid and setPrepayid, not getter names built from prepay_id.
     */
    private String prepay_id; // 预订单编号
    private String order_ma; //订单编号
    /**
     * The amount is text, so any arithmetic or formatting must parse it first.
     */
    private String order_money;//订单金额
    private String title;//标题
    private String body;//描述

    @Override
    public String toString() {
        // Labels the prepay id as prepayid, which matches the accessor names rather than the field
        // name.
        return "OrderPayInfo{" +
                "prepayid='" + prepay_id + '\'' +
                ", order_ma='" + order_ma + '\'' +
                ", order_money='" + order_money + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

    public String getPrepayid() {
        return prepay_id;
    }

    public void setPrepayid(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getOrder_ma() {
        return order_ma;
    }

    public void setOrder_ma(String order_ma) {
        this.order_ma = order_ma;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
