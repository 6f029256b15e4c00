/*
 * Declares an address-editing view and its presenter; the view's methods take results, and the
 * presenter's methods start the add, update and getPca requests.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.AddAddressBean;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.ui.base.BaseContract;

public class AddAddressContract implements BaseContract {
    public interface IAddAddress extends IBase{
        void addSuc(AddressBean addressBean);
        void initJsonData();
    }
    public interface IAddAddressPresenter extends IBasePresenter{
        void addAddress(AddAddressBean addressBean);
        void updateAddress(AddAddressBean addressBean);
        void getPca();
    }
}
