/*
 * Declares a search view and its presenter; the view takes HotTagBean tags or GoodsBean results
 * with a name string, and the presenter's getHot takes nothing while getSearchList takes a name.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HotTagBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class SearchContract implements BaseContract {
    public interface ISearch extends IBase{
        void setHotTag(List<HotTagBean> hotTags);
        void toSearchDetail(List<GoodsBean> data,String name);
    }
    public interface ISearchPresenter extends IBasePresenter{
        void getHot();
        void getSearchList(String name);
    }
}
