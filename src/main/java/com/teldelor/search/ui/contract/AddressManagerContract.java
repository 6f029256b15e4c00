/*
 * Declares an address-list view and its presenter; the view takes the whole list through setListRv
 * or one chosen AddressBean, and the presenter deletes, chooses, sets as default or loads
 * addresses.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class AddressManagerContract implements BaseContract {
    public interface IAddressManager extends IBase{
        void chooseAddressPosition(AddressBean addressBean);
        void setListRv(List<AddressBean> listAddress);
    }
    public interface IAddressManagerPresenter extends IBasePresenter{
        void delAddress(String id,int position);
        void chooseAddress(String id,AddressBean bean);
        void defaultAddress(String id);
        void getAddressList();
    }
}
