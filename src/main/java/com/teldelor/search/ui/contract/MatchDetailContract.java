/*
 * Declares a view that takes MatchDeatailListBean items, a type imported from the adapter package,
 * and a presenter that loads them for one id.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class MatchDetailContract implements BaseContract {
    public interface IMatchDetail extends IBase{
        void setMatchDetailAdapter(List<MatchDeatailListBean> mateBeans);
    }
    public interface IMatchDetailPresenter extends IBasePresenter{
        void getMatchMate(String id);
    }
}
