/*
 * Declares an order list view and its presenter; setOrderListRv receives the orders together with
 * a status string, the same type getOrderList takes, and the other presenter methods act on one
 * order by id.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.OrderListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class OrderListContract implements BaseContract {
    public interface IOrderList extends IBase{
        void setOrderListRv(List<OrderListBean> listOrders,String status);
        void refreshList();
    }
    public interface IOrderListPresenter extends IBasePresenter{
        void cancelOrder(String id);
        void saleOrder(String id);
        void finishOrder(String id);
        void getOrderList(String status);
        void getOrderDetail(String id);
    }
}
