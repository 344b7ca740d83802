// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: an error response of the service.
package com.microsoft.graph.http;

import com.microsoft.graph.core.ClientException;

public class GraphServiceException extends ClientException {
    public final int responseCode;

    public GraphServiceException(int responseCode, String message) {
        super(responseCode + " " + message, null);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
