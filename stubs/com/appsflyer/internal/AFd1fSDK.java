// Stand-in for AppsFlyer's internal AFd1fSDK (af-android-sdk, obfuscated name): a raw HTTP response body.
package com.appsflyer.internal;

public class AFd1fSDK<T> {
    public final T body;

    public AFd1fSDK(T body) {
        this.body = body;
    }
}
