/*
 * Declares a view that can be sent home through toHome and a presenter that binds a recommend
 * string.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

public class RecommendManContract implements BaseContract {
    public interface IRecommendMan extends IBase{
        void toHome();
    }
    public interface IRecommendManPresenter extends IBasePresenter{
        void bindRecommend(String recommend);
    }
}
