/*
 * Holds one coupon's values, every field kept as a String exactly as it was set, with a getter and
 * setter for each. The only derived value is getFormatSubtract, which reads coupon_subtract as a
 * whole number of hundredths and hands the scaled amount to PriceUtils.formatPrice. Implementing
 * Serializable lets a whole instance pass through Java object serialization, and because every
 * field is a String nothing else inside the object needs to be serializable.
 */
package com.teldelor.search.bean;

import android.text.TextUtils;

import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;

public class CouponBean implements Serializable {
    /**
     * No value here is parsed or checked when set; each getter returns the stored String
     * unchanged, including null.
     */
    private String coupon_id;
    private String coupon_name;
    private String coupon_subtract;
    private String coupon_plus;
    private String coupon_addtime;
    private String coupon_starttime;
    private String coupon_stoptime;
    private String coupon_type;
    private String coupon_downtime;
    private String coupon_status;
    private String coupon_life;
    private String days;
    private String user_coupon_id;
    private String date;
    private String old;


    public String getCoupon_id() {
        return coupon_id;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_subtract() {
        return coupon_subtract;
    }

    public void setCoupon_subtract(String coupon_subtract) {
        this.coupon_subtract = coupon_subtract;
    }

    public String getCoupon_plus() {
        return coupon_plus;
    }

    public void setCoupon_plus(String coupon_plus) {
        this.coupon_plus = coupon_plus;
    }

    public String getCoupon_addtime() {
        return coupon_addtime;
    }

    public void setCoupon_addtime(String coupon_addtime) {
        this.coupon_addtime = coupon_addtime;
    }

    public String getCoupon_starttime() {
        return coupon_starttime;
    }

    public void setCoupon_starttime(String coupon_starttime) {
        this.coupon_starttime = coupon_starttime;
    }

    public String getCoupon_stoptime() {
        return coupon_stoptime;
    }

    public void setCoupon_stoptime(String coupon_stoptime) {
        this.coupon_stoptime = coupon_stoptime;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_downtime() {
        return coupon_downtime;
    }

    public void setCoupon_downtime(String coupon_downtime) {
        this.coupon_downtime = coupon_downtime;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public String getCoupon_life() {
        return coupon_life;
    }

    public void setCoupon_life(String coupon_life) {
        this.coupon_life = coupon_life;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the plain string "0" when coupon_subtract is null or has length zero, without going
     * through PriceUtils, so that case may not match how other amounts are formatted. Otherwise
     * the text is parsed, divided by 100.0 and formatted: "1250" becomes 12.5 before
     * formatPrice(12.5, false). Text that is not a number, including text made only of spaces,
     * makes Double.valueOf throw NumberFormatException.
     */
    public String getFormatSubtract() {
        if (TextUtils.isEmpty(coupon_subtract)) {
            return "0";
        }
        return PriceUtils.formatPrice((Double.valueOf(coupon_subtract) / 100.0), false);
    }
}
