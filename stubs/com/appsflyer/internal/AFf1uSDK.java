// Stand-in for AppsFlyer's internal AFf1uSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFf1uSDK {
    public static Object a(AFc1bSDK sdk) {
        return null;
    }

    public static Object b(AFf1uSDK sdk) {
        return null;
    }
}
