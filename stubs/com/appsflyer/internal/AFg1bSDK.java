// Stand-in for AppsFlyer's internal AFg1bSDK (af-android-sdk, obfuscated name): the SDK's debug log of
// prepared payloads.
package com.appsflyer.internal;

import android.util.Log;

import org.json.JSONObject;

public class AFg1bSDK {
    public static void registerClient(String label, JSONObject payload) {
        Log.d("AppsFlyer", label + payload);
    }
}
