// Stand-in for the Microsoft Graph SDK for Java 1.x, which no registry here serves: a small working
// Graph client for the OneDrive calls of the app. Here: one HTTP request with JSON bodies, signed
// by the client's authentication provider.
package com.microsoft.graph.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.models.extensions.DriveItem;
import com.microsoft.graph.options.QueryOption;
import com.microsoft.graph.requests.extensions.GraphServiceClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseRequest implements IHttpRequest {
    public static final Gson GSON = new Gson();
    public final GraphServiceClient client;
    public final String url;
    public final List<QueryOption> options = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(GraphServiceClient client, String url, List<QueryOption> options) {
        this.client = client;
        this.url = url;
        if (options != null) {
            this.options.addAll(options);
        }
    }

    @Override
    public void addHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }

    public JsonObject post(Object body) {
        return GSON.fromJson(new InputStreamReader(send("POST", GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                "application/json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Sends the request and returns the response body; an error status is thrown as GraphServiceException. */
    public InputStream send(String method, byte[] body, String contentType) {
        try {
            StringBuilder address = new StringBuilder(url);
            for (QueryOption option : options) {
                address.append(address.indexOf("?") < 0 ? '?' : '&').append(encode(option.name)).append('=').append(encode(option.value));
            }
            if (client != null) {
                client.authenticationProvider.authenticateRequest(this);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
            // HttpURLConnection knows no PATCH: it goes as a POST that names the method.
            if (method.equals("PATCH")) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                connection.setRequestMethod(method);
            }
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                InputStream error = connection.getErrorStream();
                throw new GraphServiceException(code, error == null ? connection.getResponseMessage() : readText(error));
            }
            return connection.getInputStream();
        } catch (IOException e) {
            throw new ClientException("Error during http request", e);
        }
    }

    public static DriveItem readItem(InputStream in) {
        JsonObject json = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        DriveItem item = GSON.fromJson(json, DriveItem.class);
        item.rawObject = json;
        return item;
    }

    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
