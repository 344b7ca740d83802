// Stand-in for AppsFlyer's internal AFd1uSDK (af-android-sdk, obfuscated name): keeps the last payload
// prepared for each request URL.
package com.appsflyer.internal;

import java.util.HashMap;

public class AFd1uSDK {
    public final HashMap<String, String> payloads = new HashMap<>();

    public void AFKeystoreWrapper(String url, String payload) {
        synchronized (this.payloads) {
            this.payloads.put(url, payload);
        }
    }
}
