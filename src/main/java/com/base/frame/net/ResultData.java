/*
 * Read-only holder of an int code, a String message and a payload of type T, exposed only through
 * getters.
 */
package com.base.frame.net;

public class ResultData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
