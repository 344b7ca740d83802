// Stand-in for AppsFlyer's internal AFa1bSDK (af-android-sdk, obfuscated name): a cache of reflective
// lookups, and the loader of a class whose name the SDK hides; the name stays hidden, so no class is
// found (null).
package com.appsflyer.internal;

import java.util.HashMap;

public class AFa1bSDK {
    public static final HashMap<Object, Object> getInstance = new HashMap<>();

    public static Object AFLogger(char a, int b, int c) {
        return null;
    }
}
