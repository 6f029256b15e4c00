/*
 * Plain mutable record for one brand display entry; setters store values as given and getters
 * return them unchanged, with no checks.
 */
package com.teldelor.search.bean;

public class BrandDisplay {

    /**
     * The int fields read 0 when never set, so a zero id, year, status or index cannot be told
     * apart from an absent one.
     */
    private int display_id;
    private int display_year;
    private String display_desc;
    /**
     * The image is stored as a string and never checked here.
     */
    private String display_img;
    /**
     * The added time is a plain string and is not parsed.
     */
    private String display_addtime;
    private int display_status;
    /**
     * No ordering inside this class uses the index.
     */
    private int display_index;
    private String display_title;

    public int getDisplay_id() {
        return display_id;
    }

    public void setDisplay_id(int display_id) {
        this.display_id = display_id;
    }

    public int getDisplay_year() {
        return display_year;
    }

    public void setDisplay_year(int display_year) {
        this.display_year = display_year;
    }

    public String getDisplay_desc() {
        return display_desc;
    }

    public void setDisplay_desc(String display_desc) {
        this.display_desc = display_desc;
    }

    public String getDisplay_img() {
        return display_img;
    }

    public void setDisplay_img(String display_img) {
        this.display_img = display_img;
    }

    public String getDisplay_addtime() {
        return display_addtime;
    }

    public void setDisplay_addtime(String display_addtime) {
        this.display_addtime = display_addtime;
    }

    public int getDisplay_status() {
        return display_status;
    }

    public void setDisplay_status(int display_status) {
        this.display_status = display_status;
    }

    public int getDisplay_index() {
        return display_index;
    }

    public void setDisplay_index(int display_index) {
        this.display_index = display_index;
    }

    public String getDisplay_title() {
        return display_title;
    }

    public void setDisplay_title(String display_title) {
        this.display_title = display_title;
    }
}
