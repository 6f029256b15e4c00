/*
 * Holds one image record: an int id, a name, a link and an int type. Only getters and setters are
 * defined.
 */
package com.teldelor.search.bean;

public class ModelDetailBean {
    /**
     * The id and type are ints, so they default to 0 when never set, while the name and link
     * default to null.
     */
    private int extra_img_id;
    private String extra_img_name;
    private String extra_img_link;
    /**
     * The type is an int code, and nothing in this class restricts its range.
     */
    private int extra_img_type;

    public int getExtra_img_id() {
        return extra_img_id;
    }

    public void setExtra_img_id(int extra_img_id) {
        this.extra_img_id = extra_img_id;
    }

    public String getExtra_img_name() {
        return extra_img_name;
    }

    public void setExtra_img_name(String extra_img_name) {
        this.extra_img_name = extra_img_name;
    }

    public String getExtra_img_link() {
        return extra_img_link;
    }

    public void setExtra_img_link(String extra_img_link) {
        this.extra_img_link = extra_img_link;
    }

    public int getExtra_img_type() {
        return extra_img_type;
    }

    public void setExtra_img_type(int extra_img_type) {
        this.extra_img_type = extra_img_type;
    }
}
