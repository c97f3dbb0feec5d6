/*
 * Holds a request's parameters as map entries. The transient path is appended to the server
 * address rather than sent as a parameter.
 */
package com.garmelio.base.http.api;

import java.util.HashMap;

public class RequestApi extends HashMap<String, Object> {
    public final transient String path;

    public RequestApi(String path) {
        this.path = path;
    }

    public RequestApi with(String key, Object value) {
        put(key, value);
        return this;
    }
}
