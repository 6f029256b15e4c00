/*
 * A presenter for SearchDetailActivity that adds no behaviour of its own; it only binds that view
 * type to the ISearchDetailPresenter contract.
 */
package com.teldelor.search.ui.presenter;

import com.teldelor.search.ui.activity.SearchDetailActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.SearchDetailContract;

public class SearchDetailPresenter extends BasePresenter<SearchDetailActivity> implements SearchDetailContract.ISearchDetailPresenter{
}
