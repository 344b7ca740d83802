// Stand-in for AppsFlyer's internal AFd1oSDK (af-android-sdk, obfuscated name): an HTTP request (URL d,
// body, method, headers, timeout v in milliseconds).
package com.appsflyer.internal;

import java.util.Map;

public class AFd1oSDK {
    public final String d;
    public final byte[] body;
    public final String method;
    public final Map<String, String> headers;
    public final boolean flag;
    public int v;

    public AFd1oSDK(String url, byte[] body, String method, Map<String, String> headers, boolean flag) {
        this.d = url;
        this.body = body;
        this.method = method;
        this.headers = headers;
        this.flag = flag;
    }
}
