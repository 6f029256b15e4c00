/*
 * Serializable holder for a checkout summary: quantity, sum, postage, goods, address, order ids
 * and coupon. Money fields are strings, and the accessors that format them divide by 100 first,
 * while getRealPostage returns the raw string.
 */
package com.teldelor.search.bean;

import android.text.TextUtils;

import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

public class AccountBean implements Serializable {
    private String buy_num;
    private String buy_sum;
    /**
     * Raw postage string; both postage getters treat null and empty as zero.
     */
    private String postage;
    private List<GoodsBean> goods;
    private AddressBean address;
    private String order_id;
    private String order_ma;
    private String coupon;

    public String getOrder_ma() {
        return order_ma;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setOrder_ma(String order_ma) {
        this.order_ma = order_ma;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBuy_sum() {
        return buy_sum;
    }

    public void setBuy_sum(String buy_sum) {
        this.buy_sum = buy_sum;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    /**
     * Parses postage as a double and divides by 100, then relies on Double.toString, so 1250 gives
     * "12.5" and 500 gives "5.0"; a non-numeric value throws NumberFormatException.
     */
    public String getPostage() {
        if (TextUtils.isEmpty(postage)){
            return "0";
        }
        return "" + Double.valueOf(postage) / 100;
    }

    /**
     * Same empty fallback as getPostage but without division, so 1250 stays "1250".
     */
    public String getRealPostage() {
        LogUtils.d("ljcGetRealPostage",postage);
        if (TextUtils.isEmpty(postage)){
            return "0";
        }
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }


    /**
     * Divides buy_sum by 100 before formatting, so 2599 becomes 25.99; there is no empty fallback
     * here, so a null buy_sum makes Double.valueOf throw NullPointerException and an empty one
     * throws NumberFormatException.
     */
    public String getFormatSumPrice() {
        return PriceUtils.formatPrice(Double.valueOf(buy_sum) / 100, false);
    }

    @Override
    public String toString() {
        return "AccountBean{" +
                "buy_num='" + buy_num + '\'' +
                ", buy_sum='" + buy_sum + '\'' +
                ", postage='" + postage + '\'' +
                ", goods=" + goods +
                ", address=" + address +
                ", order_ma='" + order_ma + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
