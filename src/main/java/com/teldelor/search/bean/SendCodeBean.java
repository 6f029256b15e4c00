/*
 * Carries the String values of a verification-code request (phone, code, OS type, device token,
 * app version, system, city, session id and old phone) with plain accessors and no validation.
 */
package com.teldelor.search.bean;

public class SendCodeBean {
    private String city;
    private  String sess_id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSess_id() {
        return sess_id;
    }

    public void setSess_id(String sess_id) {
        this.sess_id = sess_id;
    }

    private String oldphone;
    private String u_version;
    private String u_system;

    public String getOldphone() {
        return oldphone;
    }

    public void setOldphone(String oldphone) {
        this.oldphone = oldphone;
    }

    public String getU_version() {
        return u_version;
    }

    public void setU_version(String u_version) {
        this.u_version = u_version;
    }

    public String getU_system() {
        return u_system;
    }

    public void setU_system(String u_system) {
        this.u_system = u_system;
    }

    /**
     * The no-argument constructor leaves every field null; the one-argument form sets only phone,
     * so the rest stay null until their setters run.
     */
    public SendCodeBean() {
    }

    public SendCodeBean(String phone) {
        this.phone = phone;
    }

    /**
     * 手机号
     */
    private String phone;
    /**
     * 手机类型 IOS or Android
     */
    private String u_ostype;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getU_ostype() {
        return u_ostype;
    }

    public void setU_ostype(String u_ostype) {
        this.u_ostype = u_ostype;
    }

    public String getU_deviceToken() {
        return u_deviceToken;
    }

    public void setU_deviceToken(String u_deviceToken) {
        this.u_deviceToken = u_deviceToken;
    }

    /**
     * 手机唯一标识
     */
    private String u_deviceToken;
    /**
     * 验证码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Builds a one-line text from phone, u_ostype, u_deviceToken, code, u_version and
        // u_system, each in single quotes; city, sess_id and oldphone are left out. A null field
        // prints as 'null', e.g. new SendCodeBean("x").toString() starts SendCodeBean{phone='x',
        // u_ostype='null'.
        return "SendCodeBean{" +
                "phone='" + phone + '\'' +
                ", u_ostype='" + u_ostype + '\'' +
                ", u_deviceToken='" + u_deviceToken + '\'' +
                ", code='" + code + '\'' +
                ", u_version='" + u_version + '\'' +
                ", u_system='" + u_system + '\'' +
                '}';
    }
}
