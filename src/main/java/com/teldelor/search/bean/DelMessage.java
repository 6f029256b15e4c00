package com.teldelor.search.bean;

// Request for messagedelete and messageread.
public class DelMessage {
    /**
     * One message per request, for delete and read alike.
     */
    private String message_id;

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
