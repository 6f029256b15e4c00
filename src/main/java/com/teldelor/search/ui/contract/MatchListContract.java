package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.MatchListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

/**
 * Pairs the match list screen with its presenter.
 */
public class MatchListContract implements BaseContract {
    public interface IMatchList extends IBase{
        void setMatchAdapter(List<MatchListBean> mateBeans);
    }
    public interface IMatchListPresenter extends IBasePresenter{
        /**
         * Filters matches by a status string.
         */
        void getMatchList(String status);
    }
}
