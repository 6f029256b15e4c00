/*
 * Declares a view that takes a GoodsBean list or is told to refresh it, and a presenter that loads
 * that list or deletes from it.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class CollectContract implements BaseContract {
    public interface ICollect extends IBase{
        void setCollectList(List<GoodsBean> collectList);
        void refList();
    }
    public interface ICollectPresenter extends IBasePresenter{
        void getCollectList();
        /**
         * Receives both the full GoodsBean list and an int position, not a single id.
         */
        void deleteCollect(List<GoodsBean> collectBeans,int position);
    }
}
