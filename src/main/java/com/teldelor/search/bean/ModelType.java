package com.teldelor.search.bean;

// Request for extraimg: the picture type "1".."6" (not ModelBean.ModelType, the row enum).
public class ModelType {
    /**
     * Text from "1" to "6".
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
