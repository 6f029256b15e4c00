package com.teldelor.search.bean;

// Raw body of every API call: result is the DES text of a BaseBean.
public class Result {
    /**
     * DES text. Decrypt it before reading it as a BaseBean.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
