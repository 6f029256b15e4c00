/*
 * Wraps one ModelType value, Content or Title, fixed at construction since there is no setter.
 */
package com.teldelor.search.bean;

public class ModelBean {
    private ModelType modelType;

    public ModelBean(ModelType modelType) {
        this.modelType = modelType;
    }

    public ModelType getModelType() {
        return modelType;
    }

    /**
     * Only two values exist, so any switch over a ModelBean covers Content and Title.
     */
    public enum ModelType {
        Content, Title
    }
}
