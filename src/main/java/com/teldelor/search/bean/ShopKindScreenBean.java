/*
 * Request object for the shop filter screen, filled only through setters. It carries the category,
 * brand, season and shape ids, a sort key and the min/max price bounds, all as strings. It has no
 * getters, so its values are read only from the fields themselves.
 */
package com.teldelor.search.bean;

// Request for screen (shop filter); prices are yuan x 100.
public class ShopKindScreenBean {
    private String category_id;
    private String brand_id;
    private String season_id;
    private String shape_id;
    private String sort;
    /**
     * The bounds are free strings: they are not checked for being numbers, and nothing checks that
     * min is not above max.
     */
    private String min;
    private String max;

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public void setShape_id(String shape_id) {
        this.shape_id = shape_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
