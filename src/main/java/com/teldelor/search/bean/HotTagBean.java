/*
 * Holds a single hot search tag name, read and written through one getter and setter.
 */
package com.teldelor.search.bean;

public class HotTagBean {
    //    标签名称
    private String hotkeys_name;

    public String getHotkeys_name() {
        return hotkeys_name;
    }

    public void setHotkeys_name(String hotkeys_name) {
        this.hotkeys_name = hotkeys_name;
    }
}
