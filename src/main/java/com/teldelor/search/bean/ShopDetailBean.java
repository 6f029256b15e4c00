/*
 * Describes one row of a product-detail list: a ShopDetailType tag set at construction, plus
 * optional fields such as title, shopDesc, size, goods_id, icon, name, commentText, dis_num,
 * discuss_addtime, commentImage and two MatchDeatailListBean slots. The class never ties fields to
 * the tag, so any field may be filled whatever the type, and callers choose which ones to read.
 */
package com.teldelor.search.bean;

import com.teldelor.search.ui.adapter.MatchDeatailListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailBean {
    private String icon;
    private String name;
    private String commentText;
    private String dis_num;
    private String title;
    /**
     * Starts as an empty ArrayList, so getCommentImage on a new instance returns a non-null list;
     * setCommentImage replaces it with the given reference, null included.
     */
    private List<MyShopDetailBean.DiscussBean.DiscussImgBean> commentImage = new ArrayList<>();
    private ShopDetailType shopDetailType;
    private String shopDesc;
    private String size;

    private String goods_id;

    /**
     * These are two fixed slots rather than a list, so one row holds at most two match entries.
     */
    private MatchDeatailListBean matchDetailBean1;
    private MatchDeatailListBean matchDetailBean2;

    public MatchDeatailListBean getMatchDetailBean1() {
        return matchDetailBean1;
    }

    public void setMatchDetailBean1(MatchDeatailListBean matchDetailBean1) {
        this.matchDetailBean1 = matchDetailBean1;
    }

    public MatchDeatailListBean getMatchDetailBean2() {
        return matchDetailBean2;
    }

    public void setMatchDetailBean2(MatchDeatailListBean matchDetailBean2) {
        this.matchDetailBean2 = matchDetailBean2;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getDiscuss_addtime() {
        return discuss_addtime;
    }

    public void setDiscuss_addtime(String discuss_addtime) {
        this.discuss_addtime = discuss_addtime;
    }

    private String discuss_addtime;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The only constructor needs a type and there is no no-argument constructor, so code that
     * creates instances through one cannot build this class. Passing null leaves the tag null.
     */
    public ShopDetailBean(ShopDetailType shopDetailType) {
        this.shopDetailType = shopDetailType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getDis_num() {
        return dis_num;
    }

    public void setDis_num(String dis_num) {
        this.dis_num = dis_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MyShopDetailBean.DiscussBean.DiscussImgBean> getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(List<MyShopDetailBean.DiscussBean.DiscussImgBean> commentImage) {
        this.commentImage = commentImage;
    }

    public ShopDetailType getShopDetailType() {
        return shopDetailType;
    }

    public void setShopDetailType(ShopDetailType shopDetailType) {
        this.shopDetailType = shopDetailType;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    /**
     * Six row kinds; ordinal() follows declaration order, Title 0 through Bottom 5, so reordering
     * the constants changes any stored ordinal.
     */
    public enum ShopDetailType {
        Title,
        Match,
        Comment,
        Recommend,
        Content,
        Bottom
    }
}
