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
         * Size, quantity and ids are all strings; the result arrives through toPay.
         */
        void getPayInfo(String orderId,String addressId, String goodsId, String colorId, String sizeId,
                        String sizeVal,String buyNum);
    }
}
