/*
 * Holds three Strings for one background entry, its id, image and name, each passed through a
 * plain getter and setter. Nothing is parsed or checked, so every field reads null until it is
 * set.
 */
package com.teldelor.search.bean;

/**
 * des : Match页面背景图的实体类
 */

public class MatchBgBean {

    private String matchbackground_id;
    private String matchbackground_img;
    private String matchbackground_name;

    public String getMatchbackground_id() {
        return matchbackground_id;
    }

    public void setMatchbackground_id(String matchbackground_id) {
        this.matchbackground_id = matchbackground_id;
    }

    public String getMatchbackground_img() {
        return matchbackground_img;
    }

    public void setMatchbackground_img(String matchbackground_img) {
        this.matchbackground_img = matchbackground_img;
    }

    public String getMatchbackground_name() {
        return matchbackground_name;
    }

    public void setMatchbackground_name(String matchbackground_name) {
        this.matchbackground_name = matchbackground_name;
    }
}
