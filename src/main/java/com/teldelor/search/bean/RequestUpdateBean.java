/*
 * Holds the two values for an update check: the current version and the version type, both as
 * strings.
 */
package com.teldelor.search.bean;

public class RequestUpdateBean {
    /**
     * "user_version":"android的当前版本号"
     * "version_type":"版本类型数值，1=正式版 2=测试版 3=原型版"
     */
    private String user_version;
    /**
     * The type codes from the doc comment are sent as text, for example "1", not as an int.
     */
    private String version_type;

    public String getUser_version() {
        return user_version;
    }

    public void setUser_version(String user_version) {
        this.user_version = user_version;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }
}
