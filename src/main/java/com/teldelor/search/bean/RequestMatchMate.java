package com.teldelor.search.bean;

// Request for matchmate and delmatch.
public class RequestMatchMate {
    /**
     * The same field serves both matchmate and delmatch.
     */
    private String match_id;

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
}
