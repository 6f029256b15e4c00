/*
 * Tags an item as a Brand or a Title entry; the tag is set only by the constructor.
 */
package com.teldelor.search.bean;

public class BrandBean {
    private BrandType brandType;

    public BrandBean(BrandType brandType) {
        this.brandType = brandType;
    }

    public BrandType getBrandType() {
        return brandType;
    }

    public enum BrandType{
        Brand,
        Title
    }
}
