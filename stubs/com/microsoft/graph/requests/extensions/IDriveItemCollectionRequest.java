// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: a request for one page of a listing.
package com.microsoft.graph.requests.extensions;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.graph.http.BaseRequest;
import com.microsoft.graph.http.IBaseCollectionPage;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.options.QueryOption;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IDriveItemCollectionRequest extends BaseRequest {

    public IDriveItemCollectionRequest(GraphServiceClient client, String url) {
        super(client, url, null);
    }

    public IDriveItemCollectionRequest select(String fields) {
        options.add(new QueryOption("$select", fields));
        return this;
    }

    public IDriveItemCollectionRequest expand(String fields) {
        options.add(new QueryOption("$expand", fields));
        return this;
    }

    public IBaseCollectionPage<DriveItem, IDriveItemCollectionRequestBuilder> get() {
        JsonObject json = GSON.fromJson(new InputStreamReader(send("GET", null, null), StandardCharsets.UTF_8), JsonObject.class);
        List<DriveItem> items = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("value")) {
            DriveItem item = GSON.fromJson(element, DriveItem.class);
            item.rawObject = element.getAsJsonObject();
            items.add(item);
        }
        JsonElement next = json.get("@odata.nextLink");
        IDriveItemCollectionRequestBuilder nextPage = next == null ? null : new IDriveItemCollectionRequestBuilder(client, next.getAsString());
        return new IBaseCollectionPage<DriveItem, IDriveItemCollectionRequestBuilder>() {
            @Override
            public List<DriveItem> getCurrentPage() {
                return items;
            }

            @Override
            public IDriveItemCollectionRequestBuilder getNextPage() {
                return nextPage;
            }
        };
    }
}
