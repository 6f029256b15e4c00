/*
 * Carries one logistics query result as capitalised fields plus a success flag and a list of trace
 * entries, each only copied in and out by its accessors with no parsing or checks.
 */
package com.teldelor.search.bean;

import java.util.List;

public class ExpressBean {

    private String LogisticCode;//运单号
    private String ShipperCode;//快递公司编码
    private String State;//物流状态
    private String OrderCode;
    private String EBusinessID;//电商id
    /**
     * A primitive boolean, so it reads false until setSuccess is called.
     */
    private boolean Success;
    /**
     * Stored and returned as the same list object; getTraces gives null until setTraces is called.
     */
    private List<TracesBean> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getState() {

        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }
}
