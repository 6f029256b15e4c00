/*
 * Holds the pieces of one match being assembled (images, description, image size, match words and
 * goods) in a single shared instance reachable through static accessors. getInstance creates that
 * instance on first use, and later calls return the same object, so every caller reads and writes
 * the same fields until clear empties them. setAddMatchBean can swap the shared object or set it
 * to null.
 */
package com.teldelor.search.bean;

import java.util.ArrayList;
import java.util.List;

public class AddMatchBean {

    /**
     * The shared instance; getAddMatchBean returns it as is, possibly null, while getInstance
     * creates it when null.
     */
    private static AddMatchBean addMatchBean;
    private String match_img;
    private String match_personimg;
    private String match_desc;
    /**
     * Image height and width are kept as strings; callers parse them themselves.
     */
    private String match_imgheight;
    private String match_imgwidth;
    private List<String> match_matchwords;
    private List<MatchGoods> goods;
    private List<String> match_matchwords_rand;

    public static AddMatchBean getAddMatchBean() {
        return addMatchBean;
    }

    public static void setAddMatchBean(AddMatchBean addMatchBean) {
        AddMatchBean.addMatchBean = addMatchBean;
    }

    public String getMatch_img() {
        return match_img;
    }

    public void setMatch_img(String match_img) {
        this.match_img = match_img;
    }

    public String getMatch_personimg() {
        return match_personimg;
    }

    public void setMatch_personimg(String match_personimg) {
        this.match_personimg = match_personimg;
    }

    public String getMatch_desc() {
        return match_desc;
    }

    public void setMatch_desc(String match_desc) {
        this.match_desc = match_desc;
    }

    public String getMatch_imgheight() {
        return match_imgheight;
    }

    public void setMatch_imgheight(String match_imgheight) {
        this.match_imgheight = match_imgheight;
    }

    public String getMatch_imgwidth() {
        return match_imgwidth;
    }

    public void setMatch_imgwidth(String match_imgwidth) {
        this.match_imgwidth = match_imgwidth;
    }

    public List<String> getMatch_matchwords() {
        return match_matchwords;
    }

    public void setMatch_matchwords(List<String> match_matchwords) {
        this.match_matchwords = match_matchwords;
    }

    public List<MatchGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<MatchGoods> goods) {
        this.goods = goods;
    }

    /**
     * Private, so code in other classes obtains the object through getInstance or setAddMatchBean
     * rather than new.
     */
    private AddMatchBean() {
    }

    /**
     * After setAddMatchBean(null), the next call builds a fresh object whose fields are all null.
     */
    public static AddMatchBean getInstance() {
        if (addMatchBean == null) {
            addMatchBean = new AddMatchBean();
        }
        return addMatchBean;
    }

    public List<String> getMatch_matchwords_rand() {
        return match_matchwords_rand;
    }

    public void setMatch_matchwords_rand(List<String> match_matchwords_rand) {
        this.match_matchwords_rand = match_matchwords_rand;
    }

    /**
     * Resets each instance field to an empty string or a new empty list rather than null, so after
     * clear the getters never return null, unlike a freshly built instance whose fields are all
     * null.
     */
    public void clear() {
        match_img = "";
        match_personimg = "";
        match_desc = "";
        match_imgheight = "";
        match_imgwidth = "";
        match_matchwords = new ArrayList<>();
        goods = new ArrayList<>();
        match_matchwords_rand = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "AddMatchBean{" +
                "match_img='" + match_img + '\'' +
                ", match_personimg='" + match_personimg + '\'' +
                ", match_desc='" + match_desc + '\'' +
                ", match_imgheight='" + match_imgheight + '\'' +
                ", match_imgwidth='" + match_imgwidth + '\'' +
                ", match_matchwords=" + match_matchwords +
                ", goods=" + goods +
                '}';
    }
}
