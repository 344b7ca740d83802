// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the entry point of the request chains.
package com.microsoft.graph.models.extensions;

import com.microsoft.graph.http.BaseRequestBuilder;

public interface IBaseGraphServiceClient {
    BaseRequestBuilder me();
}
