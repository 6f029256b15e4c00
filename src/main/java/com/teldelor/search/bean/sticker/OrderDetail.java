/*
 * Holds one order as a plain data object: its identifiers, money amounts, status, payment method,
 * postage, buyer phone, remark, goods list, delivery address and chosen coupon, each with a getter
 * and a setter. The money fields are kept as strings in hundredths of a unit. Three helpers turn
 * postage, the total price and the paid amount into display text: each divides the parsed value by
 * 100 and passes the result to PriceUtils.formatPrice.
 */
package com.teldelor.search.bean.sticker;

import android.text.TextUtils;

import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.utils.PriceUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the whole order travel through Java serialization, including its goods list,
 * address and coupon; at runtime each nested object must also be serializable, or writing fails
 * with NotSerializableException.
 */
public class OrderDetail implements Serializable {

    //订单号
    private String order_id;
    //订单单号
    private String order_ma;
    /**
     * Order total as a string in hundredths; getFormatAllPrice divides it by 100 for display.
     */
    private String order_allprice;
    /**
     * Kept as the raw string it was given; nothing in this class parses it.
     */
    private String order_addtime;
    //实付金额
    private String order_money;
    //订单状态
    private String order_status;
    //支付方式
    private String order_paystyle;
    /**
     * Address id stored as a plain string, next to the address object below; this class does not
     * keep the two in step.
     */
    private String order_address_id;
    //运费
    private String postage;
    //数量
    private String buy_num;
    //合计
    private String buy_sum;
    //接收短信的手机号
    private String phone;
    //订单详情（商品列表）
    private List<GoodsBean> goods;
    /**
     * Full delivery address object, serialized together with the order.
     */
    private AddressBean address;
    //优惠券ID
    private String order_user_coupon_id;
    //选中的优惠券
    private CouponBean coupon;
    //用户订单备注
    private String order_remark;
    //格式后的运费
    public String getFormatPostage(){
        // A null or empty postage returns the literal "0" without going through the formatter; a
        // non-numeric string makes Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(postage))return "0";
        // The stored value is in hundredths, so a postage of "1250" becomes 12.5 before it is
        // formatted.
        return PriceUtils.formatPrice(Double.valueOf(postage)/100,false);
    }

    public String getOrder_user_coupon_id() {
        return order_user_coupon_id;
    }

    public void setOrder_user_coupon_id(String order_user_coupon_id) {
        this.order_user_coupon_id = order_user_coupon_id;
    }
    //格式后的合计
    public String getFormatAllPrice(){
        // Same rule as postage: empty gives "0", otherwise a value such as "9900" becomes 99.0
        // before formatting.
        if (TextUtils.isEmpty(order_allprice))return "0";
        return PriceUtils.formatPrice(Double.valueOf(order_allprice)/100,false);
    }
    //格式后的实付金额
    public String getFormatAllMoney(){
        // The paid amount follows the same divide-by-100 path, so "8800" is formatted from 88.0.
        if (TextUtils.isEmpty(order_money))return "0";
        return PriceUtils.formatPrice(Double.valueOf(order_money)/100,false);
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_ma() {
        return order_ma;
    }

    public void setOrder_ma(String order_ma) {
        this.order_ma = order_ma;
    }

    public String getOrder_allprice() {
        return order_allprice;
    }

    public void setOrder_allprice(String order_allprice) {
        this.order_allprice = order_allprice;
    }

    public String getOrder_addtime() {
        return order_addtime;
    }

    public void setOrder_addtime(String order_addtime) {
        this.order_addtime = order_addtime;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_paystyle() {
        return order_paystyle;
    }

    public void setOrder_paystyle(String order_paystyle) {
        this.order_paystyle = order_paystyle;
    }

    public String getOrder_address_id() {
        return order_address_id;
    }

    public void setOrder_address_id(String order_address_id) {
        this.order_address_id = order_address_id;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuy_sum() {
        return buy_sum;
    }

    public void setBuy_sum(String buy_sum) {
        this.buy_sum = buy_sum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getOrder_remark() {
        return order_remark;
    }

    public void setOrder_remark(String order_remark) {
        this.order_remark = order_remark;
    }
}
