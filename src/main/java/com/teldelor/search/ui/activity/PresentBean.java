/*
 * Holds one goods record as plain string fields, plus a list of sizes and a separately chosen
 * size, and is Serializable so the whole object can go through Java serialization. Apart from
 * getters and setters, the only logic is getFormatNewPrice, which turns the stored new price from
 * hundredths into a unit value before handing it to PriceUtils.
 */
package com.teldelor.search.ui.activity;

import com.teldelor.search.bean.MySizeBean;
import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

public class PresentBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_isdiscount;
    private String goods_rate;
    private String goods_price;
    private String goods_newprice;
    private String goods_img;
    private String goods_brand_id;
    /**
     * nowprice is typed Object, so it accepts whatever value a caller sets; nothing in this class
     * reads it except its getter.
     */
    private Object nowprice;
    private String goods_brand_name;
    private List<MySizeBean> size;
    /**
     * mySizeBean is kept apart from the size list; the class never checks that it is one of the
     * list's entries.
     */
    private MySizeBean mySizeBean;

    public MySizeBean getMySizeBean() {
        return mySizeBean;
    }

    public void setMySizeBean(MySizeBean mySizeBean) {
        this.mySizeBean = mySizeBean;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_isdiscount() {
        return goods_isdiscount;
    }

    public void setGoods_isdiscount(String goods_isdiscount) {
        this.goods_isdiscount = goods_isdiscount;
    }

    public String getGoods_rate() {
        return goods_rate;
    }

    public void setGoods_rate(String goods_rate) {
        this.goods_rate = goods_rate;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_newprice() {
        return goods_newprice;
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

    public String getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(String goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    public Object getNowprice() {
        return nowprice;
    }

    public void setNowprice(Object nowprice) {
        this.nowprice = nowprice;
    }

    public String getGoods_brand_name() {
        return goods_brand_name;
    }

    public void setGoods_brand_name(String goods_brand_name) {
        this.goods_brand_name = goods_brand_name;
    }

    public List<MySizeBean> getSize() {
        return size;
    }

    public void setSize(List<MySizeBean> size) {
        this.size = size;
    }

    /**
     * Divides goods_newprice by 100 before formatting, so "1999" reaches formatPrice as 19.99;
     * goods_newprice must hold numeric text, since Double.valueOf throws on null or non-numeric
     * input.
     */
    public String getFormatNewPrice() {
        return PriceUtils.formatPrice(Double.valueOf(goods_newprice) / 100.0, false);
    }
}
