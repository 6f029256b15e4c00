/*
 * Wraps one home list row: a HomeType chosen at construction plus two GoodsBean slots and a
 * HomeHotBean slot, all null until set.
 */
package com.teldelor.search.bean;

public class HomeBean {
    private HomeType homeType;

    private GoodsBean goodsBean1;
    private GoodsBean goodsBean2;

    private HomeHotBean homeHotBean;

    public HomeBean(HomeType homeType) {
        this.homeType = homeType;
    }

    public HomeType getHomeType() {
        return homeType;
    }

    public GoodsBean getGoodsBean1() {
        return goodsBean1;
    }

    public void setGoodsBean1(GoodsBean goodsBean1) {
        this.goodsBean1 = goodsBean1;
    }

    public GoodsBean getGoodsBean2() {
        return goodsBean2;
    }

    public void setGoodsBean2(GoodsBean goodsBean2) {
        this.goodsBean2 = goodsBean2;
    }

    public HomeHotBean getHomeHotBean() {
        return homeHotBean;
    }

    public void setHomeHotBean(HomeHotBean homeHotBean) {
        this.homeHotBean = homeHotBean;
    }

    public void setHomeType(HomeType homeType) {
        this.homeType = homeType;
    }

    /**
     * The type is the only thing tying a row to its content; nothing here enforces which slots are
     * filled for Title, Content or Bottom.
     */
    public enum HomeType {
        Title, Content, Bottom
    }
}
