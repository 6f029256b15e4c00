/*
 * Holds one trace entry as two Strings, AcceptStation and AcceptTime; the fields keep a capital
 * first letter, while bean introspection through the getters reads acceptStation and acceptTime.
 */
package com.teldelor.search.bean;

public class TracesBean {

    private String AcceptStation;
    private String AcceptTime;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String AcceptStation) {
        this.AcceptStation = AcceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String AcceptTime) {
        this.AcceptTime = AcceptTime;
    }
}
