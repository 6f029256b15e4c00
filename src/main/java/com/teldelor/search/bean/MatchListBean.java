/*
 * Holds one entry of a match list. It stores ids, images, the like count and the user's name and
 * head as strings, and it carries a page value and two tag lists. It has only getters and setters,
 * and unlike MatchDetailBean it is not Serializable.
 */
package com.teldelor.search.bean;

import java.util.List;

/**
 * 搭配bean
 */

public class MatchListBean {

    /**
     * islike 是否喜欢
     * match_img 搭配图片
     * match_personimg 搭配发布者头像
     * user_name 发布者姓名 user_head 发布者头像
     * match_id 搭配ID match_matchwords 搭配类型标签对象
     * match_user_id 搭配发布者ID page 分页页码
     */
    private String islike;
    /**
     * Every scalar field, including the like count and the page, is a String and must be parsed
     * before any numeric use.
     */
    private String match_user_id;
    private String match_img;
    private String match_personimg;
    /**
     * The like count is not in the doc comment above, but it is held the same way as the other
     * text fields.
     */
    private String match_likenum;
    private String user_name;
    private String user_head;
    private String match_id;
    /**
     * The page number travels as text on each item instead of on a wrapper, so every item in one
     * response can carry its own copy.
     */
    private String page;
    /**
     * Uses MatchListTag, which holds only a name, not MatchTagBean with its id and checked flag.
     */
    private List<MatchListTag> match_matchwords;
    /**
     * Plain strings rather than tag objects, so these entries have no id or checked state.
     */
    private List<String> match_matchwords_rand;


    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getMatch_user_id() {
        return match_user_id;
    }

    public void setMatch_user_id(String match_user_id) {
        this.match_user_id = match_user_id;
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

    public String getMatch_likenum() {
        return match_likenum;
    }

    public void setMatch_likenum(String match_likenum) {
        this.match_likenum = match_likenum;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }


    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<MatchListTag> getMatch_matchwords() {
        return match_matchwords;
    }

    public void setMatch_matchwords(List<MatchListTag> match_matchwords) {
        this.match_matchwords = match_matchwords;
    }

    public List<String> getMatch_matchwords_rand() {
        return match_matchwords_rand;
    }

    public void setMatch_matchwords_rand(List<String> match_matchwords_rand) {
        this.match_matchwords_rand = match_matchwords_rand;
    }
}
