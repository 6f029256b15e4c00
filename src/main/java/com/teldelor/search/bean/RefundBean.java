/*
 * Read-only answer with where a returned item goes: company name, address and phone. It also
 * carries the return tracking number and courier already entered, under the same names as
 * RequestRefund.
 */
package com.teldelor.search.bean;

// Answer of refunddesc: return address and the tracking data sent so far.
public class RefundBean {
    private String company_name;
    private String company_address;
    private String company_phone;
    private String order_back;
    private String order_backcompany;

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public String getOrder_back() {
        return order_back;
    }

    public String getOrder_backcompany() {
        return order_backcompany;
    }
}
