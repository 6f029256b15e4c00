/*
 * Declares a view that adds no methods and a presenter that requests a code for a phone number and
 * binds a phone with a code.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

public class BindPhoneContract implements BaseContract {
    public interface IBindPhone extends IBase{
    }
    public interface IBindPhonePresenter extends IBasePresenter{
        void requestCode(String phone);
        void toBind(String phone, String code);
    }
}
