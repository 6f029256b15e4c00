/*
 * Ties BrandFragment to BrandContract.IBrandPresenter and adds no requests or state beyond
 * BasePresenter.
 */
package com.teldelor.search.ui.presenter;

import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.BrandContract;
import com.teldelor.search.ui.fragment.BrandFragment;

public class BrandPresenter extends BasePresenter<BrandFragment> implements BrandContract.IBrandPresenter{
}
