/*
 * Serializable tag with an id, a name and a checked flag. The id and name are set when it is
 * built, and the flag can be toggled later by whatever shows the tags.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

public class MatchTagBean implements Serializable{

    private String matchwords_id;
    private String matchwords_name;
    /**
     * It is not set by the constructor, so every new tag starts unchecked (false).
     */
    private boolean isChecked;



    /**
     * This is the only constructor, so each instance must be given an id and a name, though either
     * may be null.
     */
    public MatchTagBean(String matchwords_id, String matchwords_name) {
        this.matchwords_id = matchwords_id;
        this.matchwords_name = matchwords_name;
    }

    public String getMatchwords_id() {
        return matchwords_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMatchwords_id(String matchwords_id) {
        this.matchwords_id = matchwords_id;
    }

    public String getMatchwords_name() {
        return matchwords_name;
    }

    public void setMatchwords_name(String matchwords_name) {
        this.matchwords_name = matchwords_name;
    }
}
