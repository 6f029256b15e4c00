/*
 * Declares view and presenter interfaces with no methods beyond IBase and IBasePresenter.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

public class SearchDetailContract implements BaseContract {
    public interface ISearchDetail extends IBase{}
    public interface ISearchDetailPresenter extends IBasePresenter{}
}
