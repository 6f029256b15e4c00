/*
 * Request body for an address: contact name, phone and detail text, plus the province, city and
 * area ids chosen in the picker. address_id has a setter only, so it is written but never read
 * back through this class.
 */
package com.teldelor.search.bean;

// Request for addaddress and updaddress.
public class AddAddressBean {
    private String address_id;
    private String address_name;
    private String address_phone;
    private String address_desc;
    /**
     * The three ids use the same names as getProvinceid, getCityid and getAreaid of PcaBean,
     * CityBean and AreaBean.
     */
    private String provinceid;
    private String cityid;
    private String areaid;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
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

    public String getAddress_desc() {
        return address_desc;
    }

    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }
}
