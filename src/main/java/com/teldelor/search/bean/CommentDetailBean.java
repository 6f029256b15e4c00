/*
 * Describes one comment on a goods item together with its author and its attached images. The
 * top-level fields hold the comment's ids, text, status and time, user holds an author name and
 * head image string, and discuss_img holds zero or more image records. Both nested types are
 * static, so they can be built on their own without an enclosing comment object. Unlike
 * AccountBean, it is not Serializable.
 */
package com.teldelor.search.bean;

import java.util.List;

public class CommentDetailBean {

    /**
     * Id, user id, goods id and status are ints and read 0 when absent, so a real zero cannot be
     * told apart from a missing value.
     */
    private int discuss_id;
    private String discuss_content;
    private int discuss_user_id;
    private int discuss_goods_id;
    private int discuss_status;
    private String discuss_addtime;
    private UserBean user;
    /**
     * Stays null until set, so iterating it without a null check throws NullPointerException when
     * a comment has no image list.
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
     * Carries only a name and head image string, not the author's id, which sits in
     * discuss_user_id on the outer class.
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
     * One attached image; nothing here checks that discuss_img_discuss_id equals the enclosing
     * comment's discuss_id.
     */
    public static class DiscussImgBean {

        private int discuss_img_id;
        private String discuss_img_url;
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
