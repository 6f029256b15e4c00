/*
 * Holds one rotating banner entry as five Strings (id, image, url, add time, status), each with a
 * plain getter and setter. No field is parsed or checked, so a caller that needs the time or
 * status as a number must convert it, and any unset field reads null.
 */
package com.teldelor.search.bean;

public class HomeBannerBean {
    private String rotate_id;
    private String rotate_img;
    private String rotate_url;
    private String rotate_addtime;
    private String rotate_status;

    public String getRotate_id() {
        return rotate_id;
    }

    public void setRotate_id(String rotate_id) {
        this.rotate_id = rotate_id;
    }

    public String getRotate_img() {
        return rotate_img;
    }

    public void setRotate_img(String rotate_img) {
        this.rotate_img = rotate_img;
    }

    public String getRotate_url() {
        return rotate_url;
    }

    public void setRotate_url(String rotate_url) {
        this.rotate_url = rotate_url;
    }

    public String getRotate_addtime() {
        return rotate_addtime;
    }

    public void setRotate_addtime(String rotate_addtime) {
        this.rotate_addtime = rotate_addtime;
    }

    public String getRotate_status() {
        return rotate_status;
    }

    public void setRotate_status(String rotate_status) {
        this.rotate_status = rotate_status;
    }
}
