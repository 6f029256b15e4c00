/*
 * Declares the home fragment view and its presenter; the view's setters take the home list, the
 * head brand list, banners and a Gift, and getSuc carries no data.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.Gift;
import com.teldelor.search.bean.HomeBannerBean;
import com.teldelor.search.bean.HomeBean;
import com.teldelor.search.bean.HomeListBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class HomeFragmentContract implements BaseContract {

    public interface IHomeFragment extends IBase {
        void setHomeList(List<HomeBean> listHome);
        /**
         * Takes items of HomeListBean's nested BrandsBean type.
         */
        void setHomeHeadRv(List<HomeListBean.BrandsBean> headRvList);
        void setBanner(List<HomeBannerBean> bannerBeans);
        void setGift(Gift gift);
        void getSuc();
    }

    public interface IHomeFragmentPresenter extends IBasePresenter {
        void getBanner();
        /**
         * The only presenter method here that takes an argument, a brand string.
         */
        void getHomeList(String brand);
        void getGift();
        void getAllGift();
    }
}
