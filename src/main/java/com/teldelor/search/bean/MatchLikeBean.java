package com.teldelor.search.bean;

// Request for likematch: type "1" like, "2" unlike.
public class MatchLikeBean {
    private String match_id;
    /**
     * Text, not a number: "1" to like, "2" to unlike.
     */
    private String type;

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
