/*
 * Holds only a rotate_id string. MyShopDetailBean's nested RotateBean has the same simple name and
 * shadows this class inside that file.
 */
package com.teldelor.search.bean;

public class RotateBean {

    private String rotate_id;

    public String getRotate_id() {
        return rotate_id;
    }

    public void setRotate_id(String rotate_id) {
        this.rotate_id = rotate_id;
    }

}
