/*
 * Response holder with getters but no setters or constructor, so the two fields can only be set
 * reflectively, for example by a JSON parser.
 */
package com.teldelor.search.bean;

// Answer of updversion.
public class UpdateAppBean {
    private String version_name;
    private String version_download;

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_download() {
        return version_download;
    }
}
