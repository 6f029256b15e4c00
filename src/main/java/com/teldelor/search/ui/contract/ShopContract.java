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
        void setShopHead(List<ShopKindBean.CategoryBean> mateBeans);
        void setHeadBanner(List<SelectBean> mateBeans);
        void setHeadSeason(List<SelectBean> mateBeans);
        void setHeadShape(List<SelectBean> mateBeans);
        void setSort(List<SelectBean> mateBeans);
        void setShopList(List<GoodsBean> listShop);
    }
    public interface IShopPresenter extends IBasePresenter{
        void getShopInfo();
        /**
         * Paging values are strings; filter ids are passed as they are and each one narrows the
         * list.
         */
        void getShopList(String categoryId,String brandId,String seasonId,String styleId,String shape,String pageSize,String pageNo);
    }
}
