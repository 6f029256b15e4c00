package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.MatchListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

/**
 * Pairs the match list screen with its presenter.
 */
public class MatchListContract implements BaseContract {
    public interface IMatchList extends IBase{
        void setMatchAdapter(List<MatchListBean> matchList);
    }
    public interface IMatchListPresenter extends IBasePresenter{
        /**
         * Loads one page of matches; the page number is a string.
         */
        void getMatchList(String page);
    }
}
