/*
 * Holds one category's values plus an icon_drawable int and an isSelect flag, neither of which is
 * derived from the other fields. Instances are Serializable, and every field is a String, int or
 * boolean, so nothing inside blocks serialization.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

public class MatchCateBean implements Serializable {

    private String category_id;
    private String category_name;
    private String category_img;
    private String category_addtime;
    /**
     * A primitive int, so it reads 0 when never set; unlike the other category fields it cannot be
     * null.
     */
    private int category_status;
    private String category_icon;

    public int getIcon_drawable() {
        return icon_drawable;
    }

    public void setIcon_drawable(int icon_drawable) {
        this.icon_drawable = icon_drawable;
    }

    /**
     * Kept apart from category_icon, which is a String; reads 0 until setIcon_drawable is called.
     */
    private int icon_drawable;
    /**
     * Changed only through setSelect; the explicit false matches the default for a boolean field.
     */
    private boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public void setCategory_img(String category_img) {
        this.category_img = category_img;
    }

    public String getCategory_addtime() {
        return category_addtime;
    }

    public void setCategory_addtime(String category_addtime) {
        this.category_addtime = category_addtime;
    }

    public int getCategory_status() {
        return category_status;
    }

    public void setCategory_status(int category_status) {
        this.category_status = category_status;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }
}
