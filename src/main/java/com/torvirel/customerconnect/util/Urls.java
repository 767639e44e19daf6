/*
 * Single-constant enum whose getUrl returns the value Constants.SERVER_URL had when the enum was
 * initialised.
 */
package com.torvirel.customerconnect.util;

import com.torvirel.customerconnect.constants.Constants;

/**
 * Base addresses of the server; baseURL is Constants.SERVER_URL.
 */
public enum Urls {
    baseURL(Constants.SERVER_URL);

    private final String url;

    Urls(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
