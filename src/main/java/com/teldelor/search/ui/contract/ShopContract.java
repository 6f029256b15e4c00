package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.SelectBean;
import com.teldelor.search.bean.ShopKindBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

/**
 * Pairs the shop screen with a presenter for filters and paged goods.
 */
public class ShopContract implements BaseContract {
    public interface IShop extends IBase{
        /**
         * Each header list fills one filter row; setSort fills the sort options.
         */
        void setShopHead(List<ShopKindBean.CategoryBean> categoryBeans);
        void setHeadBanner(List<SelectBean> brandList);
        void setHeadSeason(List<SelectBean> seasonList);
        void setHeadShape(List<SelectBean> shapeList);
        void setSort(List<SelectBean> sortList);
        void setShopList(List<GoodsBean> listShop);
    }
    public interface IShopPresenter extends IBasePresenter{
        void getShopInfo();
        /**
         * Filter ids, sort and price range are strings; filter ids are passed as they are and each
         * one narrows the list.
         */
        void getShopList(String categoryId,String brandId,String seasonId,String shapeId,String sort,String min,String max);
    }
}
