/*
 * Aggregates what one goods detail response carries: one goods object, a rotate list, a discuss
 * list, a title list of GoodsPresent, a present_goods object and a list of match items. Nested
 * RotateBean and DiscussBean classes, with DiscussBean's own UserBean and DiscussImgBean, define
 * the list element types. Every class here is a plain holder with getters and setters and no
 * logic, and none of them is Serializable.
 */
package com.teldelor.search.bean;

import com.teldelor.search.ui.adapter.MatchDeatailListBean;

import java.util.List;

/**
 * Every member is a reference that stays null until set, so callers must check each one before
 * use.
 */
public class MyShopDetailBean {


    /**
     * A single object, while rotate, discuss, title and match are lists.
     */
    private GoodsBean goods;
    /**
     * Inside this class, RotateBean names the nested class below, which shadows the top-level
     * RotateBean in this package that holds only a rotate_id.
     */
    private List<RotateBean> rotate;
    private List<DiscussBean> discuss;
    private List<GoodsPresent> title;
    /**
     * The field is named present_goods, but its accessors are getPresentGoods and setPresentGoods.
     */
    private PresentGoods present_goods;

    /**
     * The element type is imported from the ui.adapter package rather than this bean package.
     */
    private List<MatchDeatailListBean> match;

    public List<MatchDeatailListBean> getMatch() {
        return match;
    }

    public void setMatch(List<MatchDeatailListBean> match) {
        this.match = match;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<RotateBean> getRotate() {
        return rotate;
    }

    public void setRotate(List<RotateBean> rotate) {
        this.rotate = rotate;
    }

    public List<DiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<DiscussBean> discuss) {
        this.discuss = discuss;
    }

    public List<GoodsPresent> getTitle() {
        return title;
    }

    public void setTitle(List<GoodsPresent> title) {
        this.title = title;
    }

    public PresentGoods getPresentGoods() {
        return present_goods;
    }

    public void setPresentGoods(PresentGoods present_goods) {
        this.present_goods = present_goods;
    }

    /**
     * Describes one image of the goods. Ids, index, pre and status are ints that default to 0,
     * while content, type and add time are strings that default to null.
     */
    public static class RotateBean {

        private int goods_img_id;
        /**
         * An int goods id, while MatchDetailBean.GoodsBean keeps its goods id as a String, so
         * comparing them needs a conversion.
         */
        private int goods_img_goods_id;
        private String goods_img_content;
        private String goods_img_type;
        /**
         * The index is a plain int, and no ordering of the list is applied here.
         */
        private int goods_img_index;
        private String goods_img_addtime;
        private int goods_img_pre;
        private int goods_img_status;

        public int getGoods_img_pre() {
            return goods_img_pre;
        }

        public void setGoods_img_pre(int goods_img_pre) {
            this.goods_img_pre = goods_img_pre;
        }

        public int getGoods_img_id() {
            return goods_img_id;
        }

        public void setGoods_img_id(int goods_img_id) {
            this.goods_img_id = goods_img_id;
        }


        public String getGoods_img_content() {
            return goods_img_content;
        }

        public void setGoods_img_content(String goods_img_content) {
            this.goods_img_content = goods_img_content;
        }

        public String getGoods_img_type() {
            return goods_img_type;
        }

        public void setGoods_img_type(String goods_img_type) {
            this.goods_img_type = goods_img_type;
        }

        public int getGoods_img_goods_id() {
            return goods_img_goods_id;
        }

        public void setGoods_img_goods_id(int goods_img_goods_id) {
            this.goods_img_goods_id = goods_img_goods_id;
        }

        public String getGoods_img_addtime() {
            return goods_img_addtime;
        }

        public void setGoods_img_addtime(String goods_img_addtime) {
            this.goods_img_addtime = goods_img_addtime;
        }

        public int getGoods_img_status() {
            return goods_img_status;
        }

        public void setGoods_img_status(int goods_img_status) {
            this.goods_img_status = goods_img_status;
        }

        public int getGoods_img_index() {
            return goods_img_index;
        }

        public void setGoods_img_index(int goods_img_index) {
            this.goods_img_index = goods_img_index;
        }
    }

    /**
     * One discussion entry, with int ids and status, string content and time, the author as a
     * UserBean and any attached images.
     */
    public static class DiscussBean {

        private int discuss_id;
        private String discuss_content;
        private int discuss_user_id;
        private int discuss_goods_id;
        private int discuss_status;
        private String discuss_addtime;
        /**
         * Only the name and head are carried for the author; the numeric id is kept separately in
         * discuss_user_id.
         */
        private UserBean user;
        /**
         * This may be null or empty when an entry has no images, and nothing here fills a default.
         */
        private List<DiscussImgBean> discuss_img;

        public int getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(int discuss_id) {
            this.discuss_id = discuss_id;
        }

        public String getDiscuss_content() {
            return discuss_content;
        }

        public void setDiscuss_content(String discuss_content) {
            this.discuss_content = discuss_content;
        }

        public int getDiscuss_user_id() {
            return discuss_user_id;
        }

        public void setDiscuss_user_id(int discuss_user_id) {
            this.discuss_user_id = discuss_user_id;
        }

        public int getDiscuss_goods_id() {
            return discuss_goods_id;
        }

        public void setDiscuss_goods_id(int discuss_goods_id) {
            this.discuss_goods_id = discuss_goods_id;
        }

        public int getDiscuss_status() {
            return discuss_status;
        }

        public void setDiscuss_status(int discuss_status) {
            this.discuss_status = discuss_status;
        }

        public String getDiscuss_addtime() {
            return discuss_addtime;
        }

        public void setDiscuss_addtime(String discuss_addtime) {
            this.discuss_addtime = discuss_addtime;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<DiscussImgBean> getDiscuss_img() {
            return discuss_img;
        }

        public void setDiscuss_img(List<DiscussImgBean> discuss_img) {
            this.discuss_img = discuss_img;
        }

        /**
         * Holds just two strings, so it has no id of its own.
         */
        public static class UserBean {

            private String user_name;
            private String user_head;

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
        }

        /**
         * One attached image: an int id, a URL string and an int discuss id.
         */
        public static class DiscussImgBean {

            private int discuss_img_id;
            private String discuss_img_url;
            /**
             * An int that is not checked against the enclosing entry's discuss_id here.
             */
            private int discuss_img_discuss_id;

            public int getDiscuss_img_id() {
                return discuss_img_id;
            }

            public void setDiscuss_img_id(int discuss_img_id) {
                this.discuss_img_id = discuss_img_id;
            }

            public String getDiscuss_img_url() {
                return discuss_img_url;
            }

            public void setDiscuss_img_url(String discuss_img_url) {
                this.discuss_img_url = discuss_img_url;
            }

            public int getDiscuss_img_discuss_id() {
                return discuss_img_discuss_id;
            }

            public void setDiscuss_img_discuss_id(int discuss_img_discuss_id) {
                this.discuss_img_discuss_id = discuss_img_discuss_id;
            }
        }
    }

}
