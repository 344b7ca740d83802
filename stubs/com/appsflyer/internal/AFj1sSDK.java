// Stand-in for AppsFlyer's internal AFj1sSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFj1sSDK {
    public static Object a(AFj1sSDK sdk, String value) {
        return null;
    }

    public static Object b(AFj1sSDK sdk, String value) {
        return null;
    }

    public static Object d(AFj1sSDK sdk, String value) {
        return null;
    }
}
