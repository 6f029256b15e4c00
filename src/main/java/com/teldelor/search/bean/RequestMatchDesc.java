/*
 * Write-only body naming one match.
 */
package com.teldelor.search.bean;

// Request for matchdesc.
public class RequestMatchDesc {
    private String match_id;

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }
}
