// Stand-in for AppsFlyer's internal AFe1wSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFe1wSDK {
    public static void a(AFe1wSDK sdk) {
    }

    public static void c(AFe1wSDK sdk, AFe1ySDK result) {
    }

    public static void d(AFe1wSDK sdk, AFe1ySDK result) {
    }
}
