/*
 * Tags one match list item as Content or Title; only the constructor sets the type.
 */
package com.teldelor.search.bean;

public class MatchBean {
    private MatchType matchType;

    public MatchBean(MatchType matchType) {
        this.matchType = matchType;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public enum MatchType {
        Content, Title
    }
}
