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
        void updateShopCartView(String cardId,String colorId,String sizeName,String sizeId,int num);
        /**
         * Carries the cart id, row position and color so the size picker edits the right entry.
         */
        void setSizePlant(SizeBean sizeBeans, String cartId,int position,String colorId);
        void toAccount(AccountBean bean);
    }
    public interface IShopCartPresenter extends IBasePresenter{
        void getShopCartList();
        void delShopCard(String id,int position);
        void updateShopCart(String id,String colorId,String sizeName,String sizeId,int num);
        void getShopSelect(String goodsId,String cardId,int position,String colorId);
        /**
         * Checks for gifts on the selected article ids for the given address.
         */
        void getGoodHasPresent(String addressId,List<String> articleIds);
        /**
         * The checkout data arrives through toAccount on the screen.
         */
        void toAccount(List<String> articleIds);
    }
}
