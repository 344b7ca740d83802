// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a request that failed.
package com.microsoft.graph.core;

public class ClientException extends RuntimeException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
