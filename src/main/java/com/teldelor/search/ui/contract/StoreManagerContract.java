/*
 * Declares a store manager view that takes CustomBean customers and CustomOrderBean orders, and a
 * presenter that loads the store list or the orders for one id.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.CustomBean;
import com.teldelor.search.bean.CustomOrderBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class StoreManagerContract implements BaseContract {
    public interface IStoreManager extends IBase{
        void setCustomList(List<CustomBean> customList);
        void setCustomOrderList(List<CustomOrderBean> customOrderList);
    }
    public interface IStoreManagerPresenter extends IBasePresenter{
        void getStoreList();
        void getOrderList(String id);
    }
}
