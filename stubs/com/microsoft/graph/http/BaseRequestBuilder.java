// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: one step of a request chain (a resource URL).
package com.microsoft.graph.http;

import com.microsoft.graph.requests.extensions.GraphServiceClient;
import com.microsoft.graph.requests.extensions.IDriveItemRequestBuilder;

public class BaseRequestBuilder {
    public final GraphServiceClient client;
    public final String url;

    public BaseRequestBuilder(GraphServiceClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public BaseRequestBuilder drive() {
        return new BaseRequestBuilder(client, url + "/drive");
    }

    public BaseRequestBuilder list() {
        return new BaseRequestBuilder(client, url + "/list");
    }

    public BaseRequestBuilder columns() {
        return new BaseRequestBuilder(client, url + "/columns");
    }

    public IDriveItemRequestBuilder special(String name) {
        return new IDriveItemRequestBuilder(client, url + "/special/" + BaseRequest.encode(name));
    }

    public IDriveItemRequestBuilder items(String id) {
        return new IDriveItemRequestBuilder(client, url + "/items/" + BaseRequest.encode(id));
    }

    public BaseRequest buildRequest() {
        return new BaseRequest(client, url, null);
    }
}
