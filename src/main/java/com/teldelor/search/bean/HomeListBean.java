package com.teldelor.search.bean;

import java.util.List;

// Answer of hot: the brand chips and the hot blocks of the home page.
public class HomeListBean {
    private List<BrandsBean> brands;
    private List<HotsBean> hots;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    // A brand chip; check is the local selection.
    public static class BrandsBean extends ShopKindBean.BrandBean {
        /**
         * Starts false for every chip of a new answer.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    // A hot block with its goods.
    public static class HotsBean extends HomeHotBean {
        /**
         * Returned as held, so it is null when never filled.
         */
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }
}
