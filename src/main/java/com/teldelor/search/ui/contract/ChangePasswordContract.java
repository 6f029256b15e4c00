/*
 * Declares a view and a presenter that add no methods, so each carries only what IBase or
 * IBasePresenter declares.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

public class ChangePasswordContract implements BaseContract {
    public interface IChangePassword extends IBase{}
    public interface IChangePasswordPresenter extends IBasePresenter{}
}
