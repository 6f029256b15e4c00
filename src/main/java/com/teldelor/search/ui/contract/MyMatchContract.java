/*
 * Declares a view that takes MatchDeatailListBean items, the same type MatchDetailContract uses,
 * and a presenter whose getMyMatch takes no id.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class MyMatchContract implements BaseContract {
    public interface IMyMatch extends IBase{
        void setMyMatchList(List<MatchDeatailListBean> mateBeans);
    }
    public interface IMyMatchPresenter extends IBasePresenter{
        void getMyMatch();
    }
}
