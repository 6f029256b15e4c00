/*
 * Groups a city, user account and password as three plain Strings with getters and setters; none
 * is validated, trimmed or encoded here, so callers get back exactly what they set.
 */
package com.teldelor.search.bean;

public class LoginBean {
    private String city;
    private String user_account;
    private String passwd;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
