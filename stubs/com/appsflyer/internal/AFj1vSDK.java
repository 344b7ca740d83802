// Stand-in for AppsFlyer's internal AFj1vSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFj1vSDK {
    public static void a(AFj1vSDK sdk) {
    }

    public static void b(AFj1vSDK sdk) {
    }

    public static void c(AFj1vSDK sdk) {
    }
}
