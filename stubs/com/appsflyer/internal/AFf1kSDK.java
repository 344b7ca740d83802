// Stand-in for AppsFlyer's internal AFf1kSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFf1kSDK {
    public static boolean a(AFf1kSDK sdk) {
        return false;
    }

    public static boolean b(AFf1kSDK sdk) {
        return false;
    }
}
