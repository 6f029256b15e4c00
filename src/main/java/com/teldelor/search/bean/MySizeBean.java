package com.teldelor.search.bean;

// Size of a gift (present): SizeBean.MySizeBean with the stock as size_num; travels in PresentBean.
public class MySizeBean extends SizeBean.MySizeBean {
    /**
     * Stock of the gift size, kept as text.
     */
    private String size_num;

    public String getSize_num() {
        return size_num;
    }
}
