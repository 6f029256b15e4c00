/*
 * Declares an order detail view and its presenter, keyed by order number strings. The view shows
 * an OrderDetail, refreshes, and goes to the cart with CardBean items or to payment with an
 * OrderPayInfo. The presenter loads, cancels, calls saleOrder on, finishes or asks the status of
 * an order.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.BugAgainBean;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.bean.sticker.OrderDetail;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class MyOrderDetailContract implements BaseContract {
    public interface IMyOrderDetail extends IBase{
        void refreshView();
        void setDataView(OrderDetail bean);
        void toShopCart(List<CardBean> cardBeans);
        void toPay(OrderPayInfo bean);
    }
    public interface IMyOrderDetailPresenter extends IBasePresenter{
        void getOrderDetail(String orderNo);
        /**
         * All payment inputs are strings, including remark, address, postage, pay style and coupon.
         */
        void getPayInfo(String orderNo,String orderRemark,String addressId,String postage,String orderPayStyle,String couponId,String userCouponId);
        void cancelOrder(String orderNo);
        void saleOrder(String orderNo);
        void finishOrder(String orderNo);
        void getOrderStatus(String orderNo);
        /**
         * Takes BugAgainBean items rather than an order number, unlike the other order actions
         * here.
         */
        void toBuyAgain(List<BugAgainBean> bugAgainBeans);
    }
}
