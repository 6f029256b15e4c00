package com.teldelor.search.bean;

// RxBus payload: id, state flag and count of a changed collect (1114) or match like (1118).
public class SendType {
    /**
     * Sent by send(code, payload), so only one-argument methods taking SendType receive it.
     */
    private String id;
    private String type;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
