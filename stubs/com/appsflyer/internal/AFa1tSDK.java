// Stand-in for AppsFlyer's internal AFa1tSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFa1tSDK {
    public static void f(AFa1tSDK sdk) {
    }

    public static void c(AFa1tSDK sdk) {
    }

    public static void a(AFa1tSDK sdk) {
    }

    public static Object b(AFa1tSDK sdk) {
        return null;
    }

    public static void e(AFc1bSDK sdk) {
    }

    public static void h(AFa1tSDK sdk, AFf1pSDK update) {
    }
}
