package com.teldelor.search.bean;

// Decrypted answer of every API call: code 1 success, 3 empty, msg for the user.
public class BaseBean<T> {
    public int code;
    public String msg;
    /**
     * There is no setter, so data comes only from the answer and may be null.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
