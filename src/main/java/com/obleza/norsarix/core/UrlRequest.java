/*
 * Immutable pair of a URL string and a header map, with getters and a toString that prints both.
 */
package com.obleza.norsarix.core;

import java.util.HashMap;

/**
 * A signed request: the URL and the headers that sign it.
 */
// Value object
public class UrlRequest {

    final String url;
    final HashMap<String, String> headers;

    /**
     * The map is held by reference, and getHeaders returns that same object, so changes made
     * through either one change this request.
     */
    public UrlRequest(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("UrlRequest");
        __sbuf.append("{url=").append(url).append(",");
        __sbuf.append("headers=").append(headers);
        __sbuf.append("}");
        return __sbuf.toString();
    }
}
