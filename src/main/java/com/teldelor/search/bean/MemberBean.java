/*
 * Holds a user's membership values: VIP level, status, score, the points still needed, the VIP
 * name and the maximum. All of them are strings.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

/**
 * vip_level int vip级别 user_member int 用户VIP状态 (0=非VIP 1=VIP)
 * user_score int 用户当前的定向积分 member_few int 距离下阶段会员还差的积分
 * vip_name str VIP名称 vip_max int VIP积分上限
 */

public class MemberBean implements Serializable{

    /**
     * The doc comment gives most of these as int, but each is stored as a String, so comparing
     * user_score against vip_max or member_few means parsing both first.
     */
    private String vip_level;
    /**
     * Status arrives as text, so a check against the documented 0 or 1 must compare with "0" or
     * "1", or parse the value first.
     */
    private String user_member;
    private String user_score;
    private String member_few;
    private String vip_name;
    private String vip_max;

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getUser_member() {
        return user_member;
    }

    public void setUser_member(String user_member) {
        this.user_member = user_member;
    }

    public String getUser_score() {
        return user_score;
    }

    public String getMember_few() {
        return member_few;
    }

    public void setMember_few(String member_few) {
        this.member_few = member_few;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_max() {
        return vip_max;
    }

    public void setVip_max(String vip_max) {
        this.vip_max = vip_max;
    }
}
