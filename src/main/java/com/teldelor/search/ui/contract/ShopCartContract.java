package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.ShopCartBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

/**
 * Pairs the shopping cart screen with a presenter for listing, editing, deleting and checkout.
 */
public class ShopCartContract implements BaseContract {
    public interface IShopCart extends IBase{
        void setShopCartAdapter(List<ShopCartBean> shopCartBeans);
        void delView(int position);
        /**
         * Echoes the changed fields so the screen updates one row without a full reload.
         */
        void updateShopCartView(String sizeId,String cartId,String sizeName,String num,int position);
        /**
         * Carries the cart id, row position and size so the size picker edits the right entry.
         */
        void setSizePlant(SizeBean sizeBeans, String cartId,int position,String sizeId);
        void toAccount(AccountBean bean);
    }
    public interface IShopCartPresenter extends IBasePresenter{
        void getShopCartList();
        void delShopCard(String cartId,int position);
        void updateShopCart(String sizeId,String cartId,String sizeName,String num,int position);
        void getShopSelect(String goodsId,String cartId,int position,String sizeId);
        /**
         * Checks for gifts at the given price for the selected cart ids.
         */
        void getGoodHasPresent(String price,List<String> cartIds);
        /**
         * The checkout data arrives through toAccount on the screen.
         */
        void toAccount(List<String> cartIds);
    }
}
