// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a request on one drive item.
package com.microsoft.graph.requests.extensions;

import com.microsoft.graph.http.BaseRequest;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.options.QueryOption;

import java.nio.charset.StandardCharsets;

public class IDriveItemRequest extends BaseRequest {

    public IDriveItemRequest(GraphServiceClient client, String url) {
        super(client, url, null);
    }

    public IDriveItemRequest select(String fields) {
        options.add(new QueryOption("$select", fields));
        return this;
    }

    public DriveItem get() {
        return readItem(send("GET", null, null));
    }

    public DriveItem patch(DriveItem changes) {
        return readItem(send("PATCH", GSON.toJson(changes).getBytes(StandardCharsets.UTF_8), "application/json"));
    }
}
