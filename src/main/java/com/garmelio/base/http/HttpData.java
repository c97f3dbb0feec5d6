/*
 * Holds a server reply's status code, message and payload. HttpRequester treats any code other
 * than 200 as a failure.
 */
package com.garmelio.base.http;

public class HttpData<T> {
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
