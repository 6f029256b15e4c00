/*
 * One choice in a filter list. Its id and name are fixed at construction, and only checked changes
 * afterwards.
 */
package com.teldelor.search.bean;

// Choice of a shop filter list (brand, season, shape, sort).
public class SelectBean {
    private String id;
    private String name;
    /**
     * Defaults to false, so new choices start unselected.
     */
    private boolean checked;

    public SelectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
