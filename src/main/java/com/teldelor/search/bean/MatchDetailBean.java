/*
 * Data holders for one match and the goods placed on it. MatchDetailBean carries the match's own
 * fields, the user's name and head, a list of MatchTagBean tags and a list of nested GoodsBean
 * items. Each GoodsBean holds a goods id, a price, an image, x and y values and a label, all as
 * strings. getFormatNewPrice is the only method with logic: it parses the stored price text,
 * divides it by 100 and passes the result to PriceUtils.formatPrice. Both classes are
 * Serializable, so they can be carried wherever Java serialization is used.
 */
package com.teldelor.search.bean;

import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every scalar field is a String, so values such as the like count reach callers as text and must
 * be parsed before any arithmetic.
 */
public class MatchDetailBean implements Serializable {

    private String islike;
    private String match_id;
    private String match_user_id;
    private String match_img;
    /**
     * Held as text, not a number, so incrementing a like count means parsing it, changing it and
     * storing it back.
     */
    private String match_likenum;
    private String match_desc;
    private String user_name;
    private String user_head;
    /**
     * The tags use MatchTagBean, which is Serializable and has a checked flag, so the whole detail
     * object stays serializable.
     */
    private List<MatchTagBean> match_matchwords;
    /**
     * Each element is the nested GoodsBean below, not a type of the same name elsewhere in the
     * package.
     */
    private List<GoodsBean> goods;

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_user_id() {
        return match_user_id;
    }

    public void setMatch_user_id(String match_user_id) {
        this.match_user_id = match_user_id;
    }

    public String getMatch_img() {
        return match_img;
    }

    public void setMatch_img(String match_img) {
        this.match_img = match_img;
    }

    public String getMatch_likenum() {
        return match_likenum;
    }

    public void setMatch_likenum(String match_likenum) {
        this.match_likenum = match_likenum;
    }

    public String getMatch_desc() {
        return match_desc;
    }

    public void setMatch_desc(String match_desc) {
        this.match_desc = match_desc;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public List<MatchTagBean> getMatch_matchwords() {
        return match_matchwords;
    }



    public void setMatch_matchwords(List<MatchTagBean> match_matchwords) {
        this.match_matchwords = match_matchwords;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Static nested class, so it needs no MatchDetailBean instance and can be built on its own; it
     * is Serializable like its outer class.
     */
    public static class GoodsBean implements Serializable{

        private String goods_id;
        /**
         * Raw price text; getFormatNewPrice reads it, so it must parse as a number before that
         * method is called.
         */
        private String goods_newprice;
        private String goods_img;
        /**
         * The x and y values are strings, so any layout use must parse them first.
         */
        private String match_goods_x;
        private String match_goods_y;
        private String match_goods_label;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_newprice() {
            return goods_newprice;
        }

        // goods_newprice is stored in cents
        public String getFormatNewPrice() {
            // A null price throws NullPointerException and non-numeric text throws
            // NumberFormatException. For example, "1999" parses to 1999.0, and dividing by 100
            // gives 19.99, which is passed to formatPrice with false.
            return PriceUtils.formatPrice(Double.valueOf(goods_newprice) / 100, false);
        }

        public void setGoods_newprice(String goods_newprice) {
            this.goods_newprice = goods_newprice;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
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

        public String getMatch_goods_label() {
            return match_goods_label;
        }

        public void setMatch_goods_label(String match_goods_label) {
            this.match_goods_label = match_goods_label;
        }


    }

}
