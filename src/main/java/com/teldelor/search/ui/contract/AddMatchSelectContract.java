/*
 * Declares a view with two list setters, one for MatchBgBean backgrounds and one for MatchGood
 * goods, and a presenter with one loader for each list.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.MatchBgBean;
import com.teldelor.search.bean.MatchGood;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class AddMatchSelectContract implements BaseContract {
    public interface IAddMatchSelect extends IBase{
        void setMatchBeanList(List<MatchBgBean> bgBeanList);
        void setMatchGoodList(List<MatchGood> matchGoods);
    }
    public interface IAddMatchSelectPresenter extends IBasePresenter{
        /**
         * Takes no arguments, unlike getMatchGoods, which needs a category id.
         */
        void getMatchBackground();
        /**
         * Loads the goods of one match category, by its id.
         */
        void getMatchGoods(String categoryId);
    }
}
