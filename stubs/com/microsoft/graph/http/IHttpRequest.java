// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a request being prepared.
package com.microsoft.graph.http;

public interface IHttpRequest {
    void addHeader(String name, String value);
}
