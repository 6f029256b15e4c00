package com.teldelor.search.bean;

import java.util.List;

// Answer of couponperson: reward money (cents) and the referred users.
public class RecommendListBean {
    /**
     * Reward in cents as text. user lists the referred users.
     */
    private String money;
    private String person;
    private List<UserBean> user;

    public String getMoney() {
        return money;
    }

    public String getPerson() {
        return person;
    }

    public List<UserBean> getUser() {
        return user;
    }
}
