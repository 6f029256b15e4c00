/*
 * Serializable record for one delivery address: contact name and phone, province, city and area
 * ids alongside province, city and area strings, a description, add and update times, address_use
 * and address_status values, and an area postage. Every field is a String stored exactly as set,
 * with no parsing, defaults or validation, so anything never set reads back as null. It is carried
 * inside AccountBean, which is also Serializable, so changes here affect that object's serialized
 * form too.
 */
package com.teldelor.search.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it and stops older serialized copies from being read back.
     */
    private String address_id;
    private String address_user_id;
    private String address_name;
    private String address_phone;
    /**
     * Id fields are strings too, so compare them with equals, not ==.
     */
    private String address_provinceid;
    private String address_cityid;
    private String address_areaid;
    private String address_desc;
    /**
     * Add and update times are opaque strings; no date parsing happens here.
     */
    private String address_addtime;
    private String address_updtime;
    private String address_use;
    private String address_status;
    private String province;
    private String city;
    private String area;
    /**
     * Postage for the area, held as an unconverted string; AccountBean divides its own postage by
     * 100 for display, but nothing here scales this one.
     */
    private String area_postage;

    public String getAddress_id() {
        return address_id;
    }

    public String getArea_postage() {
        return area_postage;
    }

    public void setArea_postage(String area_postage) {
        this.area_postage = area_postage;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_user_id() {
        return address_user_id;
    }

    public void setAddress_user_id(String address_user_id) {
        this.address_user_id = address_user_id;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public void setAddress_phone(String address_phone) {
        this.address_phone = address_phone;
    }

    public String getAddress_provinceid() {
        return address_provinceid;
    }

    public void setAddress_provinceid(String address_provinceid) {
        this.address_provinceid = address_provinceid;
    }

    public String getAddress_cityid() {
        return address_cityid;
    }

    public void setAddress_cityid(String address_cityid) {
        this.address_cityid = address_cityid;
    }

    public String getAddress_areaid() {
        return address_areaid;
    }

    public void setAddress_areaid(String address_areaid) {
        this.address_areaid = address_areaid;
    }

    public String getAddress_desc() {
        return address_desc;
    }

    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public String getAddress_addtime() {
        return address_addtime;
    }

    public void setAddress_addtime(String address_addtime) {
        this.address_addtime = address_addtime;
    }

    public String getAddress_updtime() {
        return address_updtime;
    }

    public void setAddress_updtime(String address_updtime) {
        this.address_updtime = address_updtime;
    }

    public String getAddress_use() {
        return address_use;
    }

    public void setAddress_use(String address_use) {
        this.address_use = address_use;
    }

    public String getAddress_status() {
        return address_status;
    }

    public void setAddress_status(String address_status) {
        this.address_status = address_status;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
