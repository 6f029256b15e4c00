/*
 * Models one shopping-cart line: the cart fields are all String, goods holds the product as a
 * nested GoodsBean, and isChecked is a local selection flag kept beside them. Accessors read and
 * write fields directly; nothing is derived or checked.
 */
package com.teldelor.search.bean;

/**
 * @desc: 购物车的bean
 */

public class ShopCartBean {

    private String cart_id;
    private String cart_goods_id;
    /**
     * cart_goods_num is text like the ids and times, so any quantity arithmetic needs the caller
     * to parse it and deal with null or non-numeric values.
     */
    private String cart_goods_num;
    private String cart_size_id;
    private String cart_user_id;
    private String cart_addtime;
    private String cart_updtime;
    private String cart_status;
    private String size_name;
    /**
     * goods is null until setGoods runs; getGoods returns the stored reference, so changes made
     * through it show in this cart line.
     */
    private GoodsBean goods;

    //自定义的内容
    private boolean isChecked;//自定义的是否选中变量

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getCart_goods_id() {
        return cart_goods_id;
    }

    public void setCart_goods_id(String cart_goods_id) {
        this.cart_goods_id = cart_goods_id;
    }

    public String getCart_goods_num() {
        return cart_goods_num;
    }

    public void setCart_goods_num(String cart_goods_num) {
        this.cart_goods_num = cart_goods_num;
    }

    public String getCart_size_id() {
        return cart_size_id;
    }

    public void setCart_size_id(String cart_size_id) {
        this.cart_size_id = cart_size_id;
    }

    public String getCart_user_id() {
        return cart_user_id;
    }

    public void setCart_user_id(String cart_user_id) {
        this.cart_user_id = cart_user_id;
    }

    public String getCart_addtime() {
        return cart_addtime;
    }

    public void setCart_addtime(String cart_addtime) {
        this.cart_addtime = cart_addtime;
    }

    public String getCart_updtime() {
        return cart_updtime;
    }

    public void setCart_updtime(String cart_updtime) {
        this.cart_updtime = cart_updtime;
    }

    public String getCart_status() {
        return cart_status;
    }

    public void setCart_status(String cart_status) {
        this.cart_status = cart_status;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * isChecked() with setChecked follows the JavaBeans boolean pattern, so introspection names
     * the property checked; a new instance starts as false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
