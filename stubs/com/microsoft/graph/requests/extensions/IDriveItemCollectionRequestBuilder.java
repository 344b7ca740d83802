// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the URL of a listing of drive items.
package com.microsoft.graph.requests.extensions;

import com.microsoft.graph.http.BaseRequestBuilder;

public class IDriveItemCollectionRequestBuilder extends BaseRequestBuilder {

    public IDriveItemCollectionRequestBuilder(GraphServiceClient client, String url) {
        super(client, url);
    }

    @Override
    public IDriveItemCollectionRequest buildRequest() {
        return new IDriveItemCollectionRequest(client, url);
    }
}
