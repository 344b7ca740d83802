// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: the URL of one drive item, and the requests on it.
package com.microsoft.graph.requests.extensions;

import com.microsoft.graph.http.BaseRequest;
import com.microsoft.graph.http.BaseRequestBuilder;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.models.extensions.DriveItemUploadableProperties;
import com.microsoft.graph.models.extensions.UploadSession;
import com.microsoft.graph.options.QueryOption;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class IDriveItemRequestBuilder extends BaseRequestBuilder {

    public IDriveItemRequestBuilder(GraphServiceClient client, String url) {
        super(client, url);
    }

    /** The item at this path below this item. */
    public IDriveItemRequestBuilder itemWithPath(String path) {
        return new IDriveItemRequestBuilder(client, url + ":/" + BaseRequest.encode(path).replace("%2F", "/") + ":");
    }

    public IDriveItemCollectionRequestBuilder children() {
        return new IDriveItemCollectionRequestBuilder(client, url + "/children");
    }

    public Content content() {
        return new Content(client, url + "/content");
    }

    public UploadSessionBuilder createUploadSession(DriveItemUploadableProperties properties) {
        return new UploadSessionBuilder(client, url + "/createUploadSession", properties);
    }

    @Override
    public IDriveItemRequest buildRequest() {
        return new IDriveItemRequest(client, url);
    }

    public static class Content extends BaseRequestBuilder {
        public Content(GraphServiceClient client, String url) {
            super(client, url);
        }

        @Override
        public ContentRequest buildRequest() {
            return new ContentRequest(client, url, null);
        }

        public ContentRequest buildRequest(List<QueryOption> options) {
            return new ContentRequest(client, url, options);
        }
    }

    public static class ContentRequest extends BaseRequest {
        public ContentRequest(GraphServiceClient client, String url, List<QueryOption> options) {
            super(client, url, options);
        }

        public InputStream get() {
            return send("GET", null, null);
        }

        public DriveItem put(byte[] data) {
            return readItem(send("PUT", data, "application/octet-stream"));
        }
    }

    public static class UploadSessionBuilder extends BaseRequestBuilder {
        public final DriveItemUploadableProperties properties;

        public UploadSessionBuilder(GraphServiceClient client, String url, DriveItemUploadableProperties properties) {
            super(client, url);
            this.properties = properties;
        }

        @Override
        public UploadSessionRequest buildRequest() {
            return new UploadSessionRequest(client, url, properties);
        }
    }

    public static class UploadSessionRequest extends BaseRequest {
        public final DriveItemUploadableProperties properties;

        public UploadSessionRequest(GraphServiceClient client, String url, DriveItemUploadableProperties properties) {
            super(client, url, null);
            this.properties = properties;
        }

        public UploadSession post() {
            String body = "{\"item\":" + GSON.toJson(properties) + "}";
            return GSON.fromJson(new InputStreamReader(send("POST", body.getBytes(StandardCharsets.UTF_8), "application/json"),
                    StandardCharsets.UTF_8), UploadSession.class);
        }
    }
}
