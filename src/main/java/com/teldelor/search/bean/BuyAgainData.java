/*
 * Wraps a BugAgainBean list named data; the setter keeps the caller's list itself rather than a
 * copy.
 */
package com.teldelor.search.bean;

import java.util.List;

public class BuyAgainData {
    List<BugAgainBean>data;

    public List<BugAgainBean> getData() {
        return data;
    }

    public void setData(List<BugAgainBean> data) {
        this.data = data;
    }
}
