/*
 * Declares a view that takes a list of MatchCateBean and a presenter whose one method,
 * getMatchList, takes no arguments.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.MatchCateBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class AddMatchContract implements BaseContract {
    public interface IAddMatch extends IBase{
        void setMyMatchList(List<MatchCateBean> matchCateBeans);
    }
    public interface IAddMatchPresenter extends IBasePresenter{
        void getMatchList();
    }
}
