package com.teldelor.search.bean;

// Request for hot: brand id, "" for all brands.
public class HomeBrandBean {
    /**
     * An empty string asks for all brands. Otherwise it is a brand id.
     */
    private String brand;

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
