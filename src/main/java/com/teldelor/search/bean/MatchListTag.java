/*
 * Holds a single tag name string, used as the element type of MatchListBean's tag list.
 */
package com.teldelor.search.bean;

public class MatchListTag {
    private String matchwords_name;

    public String getMatchwords_name() {
        return matchwords_name;
    }

    public void setMatchwords_name(String matchwords_name) {
        this.matchwords_name = matchwords_name;
    }

}
