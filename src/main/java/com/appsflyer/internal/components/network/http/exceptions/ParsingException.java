/*
 * IOException carrying a message, a cause and an AFd1fSDK<String> value that getRawResponse
 * returns unchanged.
 */
package com.appsflyer.internal.components.network.http.exceptions;

import com.appsflyer.internal.AFd1fSDK;

import java.io.IOException;

public class ParsingException extends IOException {
    /**
     * Stored as given; the constructor does not check it for null.
     */
    private final AFd1fSDK<String> rawResponse;

    public ParsingException(String message, Throwable cause, AFd1fSDK<String> rawResponse) {
        super(message, cause);
        this.rawResponse = rawResponse;
    }

    public AFd1fSDK<String> getRawResponse() {
        return this.rawResponse;
    }
}
