// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: what signs each request.
package com.microsoft.graph.authentication;

import com.microsoft.graph.http.IHttpRequest;

public interface IAuthenticationProvider {
    void authenticateRequest(IHttpRequest request);
}
