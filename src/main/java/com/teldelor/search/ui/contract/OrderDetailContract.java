package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.ui.base.BaseContract;

/**
 * Pairs the order confirmation screen with a presenter that prepares payment.
 */
public class OrderDetailContract implements BaseContract {
    public interface IOrderDetail extends IBase{
        void toPay(OrderPayInfo bean);
    }
    public interface IOrderDetailPresenter extends IBasePresenter{
        /**
         * Remark, postage, pay style and ids are all strings; the result arrives through toPay.
         */
        void getPayInfo(String orderId,String orderRemark, String addressId, String postage, String orderPayStyle,
                        String couponId,String userCouponId);
    }
}
