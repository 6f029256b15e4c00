/*
 * Declares the goods detail view and its presenter, keyed by goods id strings. The view takes a
 * collect status, a GoodsBean, detail rows, present goods and a SizeBean with a type, and can go
 * to the cart or to an order with an AccountBean. The presenter loads details, collects, adds to
 * the cart, places orders, shares and checks for presents.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.MyShopDetailBean;
import com.teldelor.search.bean.ShopDetailBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class ShopDetailContract implements BaseContract {
    public interface IShopDetail extends IBase{
        void setCollect(String status);
        void setShopDetailGoods(GoodsBean bean);
        void setRvAdapter(List<ShopDetailBean> shopDetailList);
        void setPresentGoods(MyShopDetailBean bean);
        void setSizePlant(SizeBean sizeBeans,String type);
        void toShopCart();
        void toShopOrder(AccountBean bean);
        /**
         * Adds a boolean isRef to the status string that setCollect takes.
         */
        void refCollect(String status, boolean isRef);
    }
    public interface IShopDetailPresenter extends IBasePresenter{
        void getShopDetail(String goodsId);
        void addCollect(String goodId,String type);
        /**
         * Quantities here, num and buyNum, are strings, not ints.
         */
        void addShopCart(String goodsId,String sizeId,String num);
        void addShopOrder(String sizeId,String buyNum);
        /**
         * Sizes are loaded per goods and shown through setSizePlant, which gets the type back.
         */
        void getShopSelect(String goodsId,String type);
        void getGoodShare(String goodsId);
        void getGoodHasPresent(String price,String sizeId,String buyNum);
    }
}
