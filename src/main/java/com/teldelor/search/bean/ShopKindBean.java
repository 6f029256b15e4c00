/*
 * Each of the four lists holds id-and-name rows for one kind of shop filter. The nested row
 * classes have getters only, so deserialization fills them. CategoryBean adds a constructor for
 * building rows by hand, and HomeListBean.BrandsBean extends BrandBean to add a local check flag.
 */
package com.teldelor.search.bean;

import java.util.List;

// Answer of kind: the shop's categories, seasons, shapes and brands.
public class ShopKindBean {
    private List<CategoryBean> category;
    private List<SeasonBean> season;
    private List<ShapeBean> shape;
    private List<BrandBean> brand;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<SeasonBean> getSeason() {
        return season;
    }

    public List<ShapeBean> getShape() {
        return shape;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    // A goods category, the same row as MatchCateBean.
    public static class CategoryBean extends MatchCateBean {

        /**
         * The no-argument constructor is kept beside the two-argument one, so the class can still
         * be created without values.
         */
        public CategoryBean() {
        }

        /**
         * Fills the inherited MatchCateBean fields through their setters.
         */
        public CategoryBean(String category_id, String category_name) {
            setCategory_id(category_id);
            setCategory_name(category_name);
        }
    }

    public static class SeasonBean {
        private String season_id;
        private String season_name;

        public String getSeason_id() {
            return season_id;
        }

        public String getSeason_name() {
            return season_name;
        }
    }

    public static class ShapeBean {
        private String shape_id;
        private String shape_name;

        public String getShape_id() {
            return shape_id;
        }

        public String getShape_name() {
            return shape_name;
        }
    }

    public static class BrandBean {
        private String brand_id;
        private String brand_name;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
