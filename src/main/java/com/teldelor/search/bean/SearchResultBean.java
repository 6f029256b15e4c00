/*
 * Holds one product row of a search result as a mutable Serializable bean: each value sits in a
 * private field, and a public getter and setter pair reads or writes it as is, with no check,
 * default or conversion. Counts, prices, ids and flags are int, the name, style number, image and
 * two times are String, and four values whose shape is left open are typed Object, so they carry
 * whatever the caller stores.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

/**
 * @desc: 搜索结果的bean
 */

public class SearchResultBean implements Serializable {

    /**
     * Field names keep their underscores, and the accessors add the same suffix (getGoods_id,
     * setGoods_id), so JavaBeans introspection reports properties named goods_id, goods_name and
     * so on.
     */
    private int goods_id;
    private String goods_name;
    /**
     * Both prices are int, so no fractional amount fits, and a decimal price must be converted
     * before setGoods_price or setGoods_newprice is called. Neither accessor looks at the other
     * field, so nothing here relates goods_newprice to goods_price.
     */
    private int goods_price;
    private int goods_newprice;
    private String goods_stylenum;
    private int goods_category_id;
    private int goods_brand_id;
    private int goods_sale;
    private int goods_num;
    private String goods_img;
    /**
     * goods_image_id, goods_downtime, goods_updatetime and goods_desc are Object: the getter hands
     * back whatever was stored, so callers must test the runtime type before casting. Java
     * serialization of the bean throws NotSerializableException if one of them holds a value that
     * is not Serializable.
     */
    private Object goods_image_id;
    /**
     * goods_addtime and goods_uptime are kept as raw Strings with no parsing, so sorting or
     * comparing them by time is left to the caller.
     */
    private String goods_addtime;
    private String goods_uptime;
    private Object goods_downtime;
    /**
     * The int flags and counters start at 0 on a new instance, so a field that was never set
     * cannot be told apart from one explicitly set to 0.
     */
    private int goods_putaway;
    private Object goods_updatetime;
    private int goods_isdiscount;
    private int goods_rate;
    private Object goods_desc;
    private int goods_click;
    private int goods_point;
    private int goods_status;

    public int getGoods_id() {
        return goods_id;
    }

    /**
     * Each accessor touches only its own field; none derives a value from another field.
     */
    public int getGoods_newprice() {
        return goods_newprice;
    }

    public void setGoods_newprice(int goods_newprice) {
        this.goods_newprice = goods_newprice;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_stylenum() {
        return goods_stylenum;
    }

    public void setGoods_stylenum(String goods_stylenum) {
        this.goods_stylenum = goods_stylenum;
    }

    public int getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(int goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public int getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(int goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    public int getGoods_sale() {
        return goods_sale;
    }

    public void setGoods_sale(int goods_sale) {
        this.goods_sale = goods_sale;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public Object getGoods_image_id() {
        return goods_image_id;
    }

    public void setGoods_image_id(Object goods_image_id) {
        this.goods_image_id = goods_image_id;
    }

    public String getGoods_addtime() {
        return goods_addtime;
    }

    public void setGoods_addtime(String goods_addtime) {
        this.goods_addtime = goods_addtime;
    }

    public String getGoods_uptime() {
        return goods_uptime;
    }

    public void setGoods_uptime(String goods_uptime) {
        this.goods_uptime = goods_uptime;
    }

    public Object getGoods_downtime() {
        return goods_downtime;
    }

    public void setGoods_downtime(Object goods_downtime) {
        this.goods_downtime = goods_downtime;
    }

    public int getGoods_putaway() {
        return goods_putaway;
    }

    public void setGoods_putaway(int goods_putaway) {
        this.goods_putaway = goods_putaway;
    }

    public Object getGoods_updatetime() {
        return goods_updatetime;
    }

    public void setGoods_updatetime(Object goods_updatetime) {
        this.goods_updatetime = goods_updatetime;
    }

    public int getGoods_isdiscount() {
        return goods_isdiscount;
    }

    public void setGoods_isdiscount(int goods_isdiscount) {
        this.goods_isdiscount = goods_isdiscount;
    }

    public int getGoods_rate() {
        return goods_rate;
    }

    public void setGoods_rate(int goods_rate) {
        this.goods_rate = goods_rate;
    }

    public Object getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(Object goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(int goods_click) {
        this.goods_click = goods_click;
    }

    public int getGoods_point() {
        return goods_point;
    }

    public void setGoods_point(int goods_point) {
        this.goods_point = goods_point;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }
}
