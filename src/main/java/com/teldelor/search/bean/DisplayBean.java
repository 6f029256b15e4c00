/*
 * Describes one display item whose DisplayType, Content or Title, is set at construction but can
 * be replaced later; brandDisplay and title start null and are filled by setters, and nothing here
 * checks that they suit the type.
 */
package com.teldelor.search.bean;

public class DisplayBean {
    private DisplayType displayType;
    private BrandDisplay brandDisplay;
    private String title;

    public DisplayBean(DisplayType displayType) {
        this.displayType = displayType;
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public BrandDisplay getBrandDisplay() {
        return brandDisplay;
    }

    public void setBrandDisplay(BrandDisplay brandDisplay) {
        this.brandDisplay = brandDisplay;
    }

    public void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public enum DisplayType {
        Content, Title;
    }
}
