/*
 * Holds one user's account, profile, login and device data as String fields with plain getters and
 * setters, plus a toString that builds a one-line dump. Nothing is parsed, defaulted or validated,
 * and every field starts null. Because every field is a String, Java serialization of an instance
 * works as the class stands. Accessors are interleaved with field declarations, which has no
 * effect on behavior.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two instances with the same user_id are distinct as
 * map keys or set members; compare user_id directly when identity by user matters.
 */
public class UserBean implements Serializable {
    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    /**
     * vip_level is a String like vip_name, so ranking levels requires parsing it; a null value
     * means it was never set.
     */
    private String vip_level;
    private String vip_name;

    public String getUser_id() {
        return user_id;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
    private String gift;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Ids and counts such as user_id, user_num, user_integral and user_score are Strings, so
     * compare them with equals rather than == and parse them before any arithmetic, handling null
     * and non-numeric text.
     */
    private String user_id;
    private String user_name;
    private String user_phone;
    private String user_num;
    private String user_auth;


    /**
     * user_status, user_member, user_auth and similar flags are also text, so a check against a
     * flag value must be a String comparison; null means the field was never filled.
     */
    private String user_head;
    private String user_integral;
    private String user_status;
    private String user_openid;
    private String user_token;
    /**
     * user_addtime and user_lastTime are stored as given, so ordering users by these times
     * requires parsing; String order matches time order only when both values use one fixed-width
     * format.
     */
    private String user_addtime;
    private String user_member;
    private String user_score;
    private String user_city;
    /**
     * user_city, user_country, user_language, user_province and user_sex are free text; no list of
     * allowed values is enforced here.
     */
    private String user_country;
    private String user_language;
    private String user_province;
    private String user_sex;
    private String user_unionid;
    private String user_ostype;
    /**
     * The device fields user_ostype, user_deviceToken, user_system and user_version are set
     * independently; the class does not keep them consistent with each other.
     */
    private String user_deviceToken;
    private String user_system;
    private String user_version;
    private String user_lastTime;
    private String user_passwd;
    private String user_from;
    private String user_come;
    private String user_loginType;
    /**
     * user_first is declared last and its accessors follow toString; it is not part of the
     * toString output.
     */
    private String user_first;

    /**
     * Each setter below assigns only its own field and each getter returns it unchanged, e.g.
     * setUser_phone leaves user_num as it was.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getUser_auth() {
        return user_auth;
    }

    public void setUser_auth(String user_auth) {
        this.user_auth = user_auth;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(String user_integral) {
        this.user_integral = user_integral;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getUser_openid() {
        return user_openid;
    }

    public void setUser_openid(String user_openid) {
        this.user_openid = user_openid;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getUser_addtime() {
        return user_addtime;
    }

    public void setUser_addtime(String user_addtime) {
        this.user_addtime = user_addtime;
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

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_unionid() {
        return user_unionid;
    }

    public void setUser_unionid(String user_unionid) {
        this.user_unionid = user_unionid;
    }

    public String getUser_ostype() {
        return user_ostype;
    }

    public void setUser_ostype(String user_ostype) {
        this.user_ostype = user_ostype;
    }

    public String getUser_deviceToken() {
        return user_deviceToken;
    }

    public void setUser_deviceToken(String user_deviceToken) {
        this.user_deviceToken = user_deviceToken;
    }

    public String getUser_system() {
        return user_system;
    }

    public void setUser_system(String user_system) {
        this.user_system = user_system;
    }

    public String getUser_version() {
        return user_version;
    }

    public void setUser_version(String user_version) {
        this.user_version = user_version;
    }

    public String getUser_lastTime() {
        return user_lastTime;
    }

    public void setUser_lastTime(String user_lastTime) {
        this.user_lastTime = user_lastTime;
    }

    public String getUser_passwd() {
        return user_passwd;
    }

    public void setUser_passwd(String user_passwd) {
        this.user_passwd = user_passwd;
    }

    public String getUser_from() {
        return user_from;
    }

    public void setUser_from(String user_from) {
        this.user_from = user_from;
    }

    public String getUser_come() {
        return user_come;
    }

    public void setUser_come(String user_come) {
        this.user_come = user_come;
    }

    public String getUser_loginType() {
        return user_loginType;
    }

    public void setUser_loginType(String user_loginType) {
        this.user_loginType = user_loginType;
    }

    @Override
    public String toString() {
        // Appends user_id through user_loginType in declaration order; user_id is printed bare
        // while every other value is wrapped in single quotes, and vip_level, vip_name, gift and
        // user_first are omitted. A null prints as null text, so an instance with user_id "7" and
        // nothing else begins UserBean{user_id=7, user_name='null', user_phone='null'.
        return "UserBean{" +
                "user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_num='" + user_num + '\'' +
                ", user_auth='" + user_auth + '\'' +
                ", user_head='" + user_head + '\'' +
                ", user_integral='" + user_integral + '\'' +
                ", user_status='" + user_status + '\'' +
                ", user_openid='" + user_openid + '\'' +
                ", user_token='" + user_token + '\'' +
                ", user_addtime='" + user_addtime + '\'' +
                ", user_member='" + user_member + '\'' +
                ", user_score='" + user_score + '\'' +
                ", user_city='" + user_city + '\'' +
                ", user_country='" + user_country + '\'' +
                ", user_language='" + user_language + '\'' +
                ", user_province='" + user_province + '\'' +
                ", user_sex='" + user_sex + '\'' +
                ", user_unionid='" + user_unionid + '\'' +
                ", user_ostype='" + user_ostype + '\'' +
                ", user_deviceToken='" + user_deviceToken + '\'' +
                ", user_system='" + user_system + '\'' +
                ", user_version='" + user_version + '\'' +
                ", user_lastTime='" + user_lastTime + '\'' +
                ", user_passwd='" + user_passwd + '\'' +
                ", user_from='" + user_from + '\'' +
                ", user_come='" + user_come + '\'' +
                ", user_loginType='" + user_loginType + '\'' +
                '}';
    }

    /**
     * Returns null until setUser_first is called; no other method reads or writes user_first.
     */
    public String getUser_first() {
        return user_first;
    }

    public void setUser_first(String user_first) {
        this.user_first = user_first;
    }

}
