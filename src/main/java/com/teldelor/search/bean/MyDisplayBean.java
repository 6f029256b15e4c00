/*
 * Groups a year string with a list of BrandDisplay entries, so a list of these can be shown
 * grouped by year.
 */
package com.teldelor.search.bean;

import java.util.List;

public class MyDisplayBean {

    private String year;
    /**
     * The list is stored as given, and it may be null if never set.
     */
    private List<BrandDisplay> yearlist;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<BrandDisplay> getYearlist() {
        return yearlist;
    }

    public void setYearlist(List<BrandDisplay> yearlist) {
        this.yearlist = yearlist;
    }
}
