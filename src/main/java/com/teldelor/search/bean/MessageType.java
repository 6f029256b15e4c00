package com.teldelor.search.bean;

// Answer of messageremind: type "1" means unread messages.
public class MessageType {
    private String type;

    public String getType() {
        // May be null, so compare as "1".equals(getType()).
        return type;
    }
}
