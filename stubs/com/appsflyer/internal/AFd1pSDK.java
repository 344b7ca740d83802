// Stand-in for AppsFlyer's internal AFd1pSDK (af-android-sdk, obfuscated name): a queued SDK request with
// the HTTP request it sends (unregisterClient).
package com.appsflyer.internal;

public class AFd1pSDK<T> {
    public AFd1oSDK unregisterClient;
}
