/*
 * IOException that wraps a cause together with an AFd1nSDK value, which callers read back through
 * getMetrics.
 */
package com.appsflyer.internal.components.network.http.exceptions;

import com.appsflyer.internal.AFd1nSDK;

import java.io.IOException;

public class HttpException extends IOException {
    private final AFd1nSDK metrics;

    public HttpException(Throwable cause, AFd1nSDK metrics) {
        // The message is taken from the cause, so a null cause throws NullPointerException here.
        super(cause.getMessage(), cause);
        this.metrics = metrics;
    }

    public AFd1nSDK getMetrics() {
        return this.metrics;
    }
}
