/*
 * Declares empty view and presenter interfaces that carry only what IBase and IBasePresenter
 * declare.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

public class BrandContract implements BaseContract {
    public interface IBrand extends IBase{}
    public interface IBrandPresenter extends IBasePresenter{}
}
