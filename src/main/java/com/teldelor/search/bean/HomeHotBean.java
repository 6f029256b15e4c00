/*
 * Stores five String fields describing a hot brand, each with a plain getter and setter.
 */
package com.teldelor.search.bean;

/**
 * A hot brand entry used on the home page. It can be filled from a HomeListBean.HotsBean through
 * setHotsBean.
 */
public class HomeHotBean {
    private String hot_id;
    private String hot_url;
    private String hot_brand;
    private String hot_addtime;
    private String hot_status;

    public String getHot_id() {
        return hot_id;
    }

    public void setHot_id(String hot_id) {
        this.hot_id = hot_id;
    }

    public String getHot_url() {
        return hot_url;
    }

    public void setHot_url(String hot_url) {
        this.hot_url = hot_url;
    }

    public String getHot_brand() {
        return hot_brand;
    }

    public void setHot_brand(String hot_brand) {
        this.hot_brand = hot_brand;
    }

    public String getHot_addtime() {
        return hot_addtime;
    }

    public void setHot_addtime(String hot_addtime) {
        this.hot_addtime = hot_addtime;
    }

    public String getHot_status() {
        return hot_status;
    }

    public void setHot_status(String hot_status) {
        this.hot_status = hot_status;
    }

    /**
     * Copies all five values by calling the setters, overwriting every field, with null where the
     * source holds null. A null bean throws NullPointerException on the first call, before any
     * field has changed. The source is only read, so later changes to it do not reach this object.
     */
    public void setHotsBean(HomeListBean.HotsBean bean) {
        setHot_addtime(bean.getHot_addtime());
        setHot_brand(bean.getHot_brand());
        setHot_id(bean.getHot_id());
        setHot_status(bean.getHot_status());
        setHot_url(bean.getHot_url());
    }
}
