/*
 * Pairs one GoodsBean with its list of MySizeBean size options, whose id, name and number are
 * Strings. Both classes are Serializable, but writing a SizeBean also needs the stored GoodsBean
 * and list to be serializable.
 */
package com.teldelor.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 规格选择的对象
 */

public class SizeBean implements Serializable {

    private GoodsBean goods;
    /**
     * size is null until setSize runs, and the setter keeps the given list itself, so later edits
     * to that list show here.
     */
    private List<MySizeBean> size;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<MySizeBean> getSize() {
        return size;
    }

    public void setSize(List<MySizeBean> size) {
        this.size = size;
    }

    public static class MySizeBean implements Serializable {

        private String size_id;
        private String size_name;
        private String size_number;

        public String getSize_id() {
            return size_id;
        }

        public void setSize_id(String size_id) {
            this.size_id = size_id;
        }

        public String getSize_name() {
            return size_name;
        }

        public void setSize_name(String size_name) {
            this.size_name = size_name;
        }

        public String getSize_number() {
            return size_number;
        }

        public void setSize_number(String size_number) {
            this.size_number = size_number;
        }
    }
}
