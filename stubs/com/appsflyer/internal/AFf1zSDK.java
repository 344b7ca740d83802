// Stand-in for AppsFlyer's internal AFf1zSDK (af-android-sdk, obfuscated name): the parameters of a
// deep-link URI (its query values, and the link itself under "link").
package com.appsflyer.internal;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class AFf1zSDK {
    public static Map a(Uri uri) {
        HashMap<String, Object> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        params.put("link", uri.toString());
        return params;
    }
}
