package com.teldelor.search.bean;

// Request for scorePage: "1" own points, "2" subordinates'.
public class RequestScore {
    /**
     * "1" for own points, "2" for subordinates', as text.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
