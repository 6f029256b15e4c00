/*
 * Setter-only request for a WeChat login. The four u_ fields describe the app version, operating
 * system and device token. The remaining fields copy the WeChat user profile: avatar URL,
 * nickname, openid, unionid, city and sex. Every value is a String, including sex, so callers must
 * convert any non-text profile value before setting it.
 */
package com.teldelor.search.bean;

// Request for wclogin: device fields as in SendCodeBean plus the WeChat profile.
public class WeChatLogin {
    private String u_ostype;
    private String u_version;
    private String u_system;
    private String u_deviceToken;
    private String headimgurl;
    private String nickname;
    /**
     * openid and unionid are separate fields and both are sent.
     */
    private String openid;
    private String unionid;
    private String city;
    private String sex;

    public void setU_ostype(String u_ostype) {
        this.u_ostype = u_ostype;
    }

    public void setU_version(String u_version) {
        this.u_version = u_version;
    }

    public void setU_system(String u_system) {
        this.u_system = u_system;
    }

    public void setU_deviceToken(String u_deviceToken) {
        this.u_deviceToken = u_deviceToken;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
