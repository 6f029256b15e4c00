/*
 * Holds one goods entry for a match: a label, a goods id and x and y values, all as strings.
 * toString prints all four fields.
 */
package com.teldelor.search.bean;

public class MatchGoods {
    /**
     * These field names match MatchDetailBean.GoodsBean except for the id, which here is
     * match_goods_goods_id rather than goods_id.
     */
    private String match_goods_label;
    private String match_goods_goods_id;
    /**
     * The coordinates are text, so callers must parse them before placing anything.
     */
    private String match_goods_x;
    private String match_goods_y;


    public String getMatch_goods_label() {
        return match_goods_label;
    }

    public void setMatch_goods_label(String match_goods_label) {
        this.match_goods_label = match_goods_label;
    }

    public String getMatch_goods_goods_id() {
        return match_goods_goods_id;
    }

    public void setMatch_goods_goods_id(String match_goods_goods_id) {
        this.match_goods_goods_id = match_goods_goods_id;
    }

    public String getMatch_goods_x() {
        return match_goods_x;
    }

    public void setMatch_goods_x(String match_goods_x) {
        this.match_goods_x = match_goods_x;
    }

    public String getMatch_goods_y() {
        return match_goods_y;
    }

    public void setMatch_goods_y(String match_goods_y) {
        this.match_goods_y = match_goods_y;
    }

    @Override
    public String toString() {
        // A null field prints as the word null between the quotes, so an absent value and the
        // literal text "null" look the same.
        return "MatchGoods{" +
                "match_goods_label='" + match_goods_label + '\'' +
                ", match_goods_goods_id='" + match_goods_goods_id + '\'' +
                ", match_goods_x='" + match_goods_x + '\'' +
                ", match_goods_y='" + match_goods_y + '\'' +
                '}';
    }
}
