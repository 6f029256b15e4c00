/*
 * Holds one goods item's values as Strings plus a gift list, a stock count and a local isDelete
 * flag, each with a getter and setter. Prices are stored as strings of hundredths: goods_price and
 * goods_nowprice keep the raw text, getGoods_price, getGoods_newprice, getFormatPrice and
 * getFormatNewPrice divide by 100 on every call, and the getReal methods return the stored text.
 * Every new-price accessor, setGoods_newprice included, goes through goods_nowprice, while the
 * goods_newprice field is read only by toString. size_id likewise has two accessor pairs.
 */
package com.teldelor.search.bean;

import android.text.TextUtils;

import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {

    /**
     * Every value here is stored as given; none is parsed until one of the price getters below
     * reads it.
     */
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_stylenum;
    private String goods_category_id;
    private String goods_brand_id;
    private String goods_sale;
    private String goods_num;
    private String goods_img;
    private String goods_image_id;
    private String goods_addtime;
    private String goods_uptime;
    private String goods_downtime;
    private String goods_putaway;
    private String goods_updatetime;
    private String goods_isdiscount;
    private String goods_rate;
    private String goods_desc;
    private String goods_click;
    private String goods_point;
    private String goods_status;
    /**
     * Only toString reads this field and no method here assigns it; the new-price accessors use
     * goods_nowprice instead.
     */
    private String goods_newprice;
    private String collect_type;
    private String goods_brand_name;
    private String goods_img_size;
    private String size_id;
    /**
     * Kept separate from goods_num; no method here relates the two.
     */
    private String num;
    private String goods_discussnum;
    private String goods_collect_num;
    private String size_name;
    private String goods_isdiscuss;
    /**
     * Raw new price in hundredths; written by both setGoods_nowprice and setGoods_newprice, and
     * scaled by getGoods_newprice and getFormatNewPrice.
     */
    private String goods_nowprice;

    /**
     * goods_isdiscuss and order_goods_feedback are separate String fields; no method here keeps
     * them in step.
     */
    public String getGoods_isdiscuss() {
        return goods_isdiscuss;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getPresent() {
        return present;
    }

    public String getOrder_goods_feedback() {
        return order_goods_feedback;
    }

    public void setOrder_goods_feedback(String order_goods_feedback) {
        this.order_goods_feedback = order_goods_feedback;
    }

    public String getIspresent() {
        return ispresent;
    }

    public void setIspresent(String ispresent) {
        this.ispresent = ispresent;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setPresent(List<String> present) {
        this.present = present;
    }

    //是否已经评论
    private String order_goods_feedback;
    /**
     * Kept as a String alongside the present list; no code here links the two.
     */
    private String ispresent;
    private List<String> present;//赠品


    private String size_number;//库存

    public String getSize_number() {
        return size_number;
    }

    public String getGoods_nowprice() {
        return goods_nowprice;
    }

    public void setGoods_nowprice(String goods_nowprice) {
        this.goods_nowprice = goods_nowprice;
    }

    public void setSize_number(String size_number) {
        this.size_number = size_number;
    }

    public void setGoods_isdiscuss(String goods_isdiscuss) {
        this.goods_isdiscuss = goods_isdiscuss;
    }

    public String getNum() {
        return num;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getGoods_collect_num() {
        return goods_collect_num;
    }

    public void setGoods_collect_num(String goods_collect_num) {
        this.goods_collect_num = goods_collect_num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Second accessor pair for size_id; getSizeId and getSize_id always return the same value.
     */
    public String getSizeId() {
        return size_id;
    }

    public void setSizeId(String size_id) {
        this.size_id = size_id;
    }

    public String getGoods_discussnum() {
        return goods_discussnum;
    }

    public void setGoods_discussnum(String goods_discussnum) {
        this.goods_discussnum = goods_discussnum;
    }

    public String getGoods_img_size() {
        return goods_img_size;
    }

    public void setGoods_img_size(String goods_img_size) {
        this.goods_img_size = goods_img_size;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    /**
     * Only set through setDelete and not derived from any other field; defaults to false.
     */
    private boolean isDelete;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getGoods_brand_name() {
        return goods_brand_name;
    }

    public void setGoods_brand_name(String goods_brand_name) {
        this.goods_brand_name = goods_brand_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Returns the stored goods_nowprice text without scaling, for callers that need the raw
     * hundredths, e.g. "1999" rather than "19.99".
     */
    public String getRealGoods_newprice() {
        return goods_nowprice;
    }

    /**
     * Divides the stored text by 100 and turns the double into a String by concatenation: "1999"
     * gives "19.99" and "2000" gives "20.0". Unlike getFormatPrice there is no empty check, so
     * null throws NullPointerException and an empty string throws NumberFormatException.
     */
    public String getGoods_newprice() {
        return "" + (Double.valueOf(goods_nowprice) / 100);
    }

    /**
     * Same parse and scaling as getGoods_newprice, then formatting by PriceUtils.formatPrice with
     * false; a null or empty goods_nowprice fails the same way instead of giving "0".
     */
    public String getFormatNewPrice() {
        return PriceUtils.formatPrice((Double.valueOf(goods_nowprice) / 100), false);
    }

    /**
     * Returns "0" as-is when goods_price is null or empty; otherwise "4500" becomes 45.0 before
     * PriceUtils.formatPrice(45.0, false). Text that is not a number throws NumberFormatException.
     */
    public String getFormatPrice() {
        if (TextUtils.isEmpty(goods_price)) {
            return "0";
        }
        return PriceUtils.formatPrice(Double.valueOf(goods_price) / 100.0, false);
    }

    /**
     * Writes goods_nowprice, the field every new-price getter reads, and leaves goods_newprice
     * untouched; the value should be in hundredths, since the getters divide by 100.
     */
    public void setGoods_newprice(String goods_newprice) {
        this.goods_nowprice = goods_newprice;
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

    /**
     * Scales on read like getGoods_newprice: "1250" gives "12.5", with no guard for null or empty
     * text; use getRealGoods_price to get back the value that was set.
     */
    public String getGoods_price() {
        return "" + (Double.valueOf(goods_price) / 100);
    }

    /**
     * Returns the hundredths string exactly as set, so storing the result of getGoods_price back
     * through setGoods_price would divide by 100 a second time.
     */
    public String getRealGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_stylenum() {
        return goods_stylenum;
    }

    public void setGoods_stylenum(String goods_stylenum) {
        this.goods_stylenum = goods_stylenum;
    }

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public String getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(String goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    public String getGoods_sale() {
        return goods_sale;
    }

    public void setGoods_sale(String goods_sale) {
        this.goods_sale = goods_sale;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_image_id() {
        return goods_image_id;
    }

    public void setGoods_image_id(String goods_image_id) {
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

    public String getGoods_downtime() {
        return goods_downtime;
    }

    public void setGoods_downtime(String goods_downtime) {
        this.goods_downtime = goods_downtime;
    }

    public String getGoods_putaway() {
        return goods_putaway;
    }

    public void setGoods_putaway(String goods_putaway) {
        this.goods_putaway = goods_putaway;
    }

    public String getGoods_updatetime() {
        return goods_updatetime;
    }

    public void setGoods_updatetime(String goods_updatetime) {
        this.goods_updatetime = goods_updatetime;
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

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }

    public String getGoods_point() {
        return goods_point;
    }

    public void setGoods_point(String goods_point) {
        this.goods_point = goods_point;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    /**
     * Lists the stored fields, raw prices included, with goods_newprice printed from its own field
     * rather than goods_nowprice; order_goods_feedback, ispresent and present are left out.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", goods_stylenum='" + goods_stylenum + '\'' +
                ", goods_category_id='" + goods_category_id + '\'' +
                ", goods_brand_id='" + goods_brand_id + '\'' +
                ", goods_sale='" + goods_sale + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", goods_img='" + goods_img + '\'' +
                ", goods_image_id='" + goods_image_id + '\'' +
                ", goods_addtime='" + goods_addtime + '\'' +
                ", goods_uptime='" + goods_uptime + '\'' +
                ", goods_downtime='" + goods_downtime + '\'' +
                ", goods_putaway='" + goods_putaway + '\'' +
                ", goods_updatetime='" + goods_updatetime + '\'' +
                ", goods_isdiscount='" + goods_isdiscount + '\'' +
                ", goods_rate='" + goods_rate + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                ", goods_click='" + goods_click + '\'' +
                ", goods_point='" + goods_point + '\'' +
                ", goods_status='" + goods_status + '\'' +
                ", goods_newprice='" + goods_newprice + '\'' +
                ", collect_type='" + collect_type + '\'' +
                ", goods_brand_name='" + goods_brand_name + '\'' +
                ", goods_img_size='" + goods_img_size + '\'' +
                ", size_id='" + size_id + '\'' +
                ", num='" + num + '\'' +
                ", goods_discussnum='" + goods_discussnum + '\'' +
                ", goods_collect_num='" + goods_collect_num + '\'' +
                ", size_name='" + size_name + '\'' +
                ", goods_isdiscuss='" + goods_isdiscuss + '\'' +
                ", goods_nowprice='" + goods_nowprice + '\'' +
                ", size_number='" + size_number + '\'' +
                ", isDelete=" + isDelete +
                '}';
    }
}
