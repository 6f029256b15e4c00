package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

/**
 * Pairs the coupon list screen with its presenter.
 */
public class CouponContract implements BaseContract {
    public interface ICoupon extends IBase{
        void setCouponList(List<CouponBean> couponList);
    }
    public interface ICouponPresenter extends IBasePresenter{
        /**
         * Lists coupons by their state; getUseCoupon instead lists those usable at one
         * price.
         */
        void getCoupon(String state);
        void getUseCoupon(String price);
    }
}
