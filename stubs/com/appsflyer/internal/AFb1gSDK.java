// Stand-in for AppsFlyer's internal AFb1gSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import android.content.Intent;

public class AFb1gSDK {
    public static void b(AFb1gSDK sdk) {
    }

    public static void c(AFb1gSDK sdk, Intent intent) {
    }

    public static void a(AFb1gSDK sdk, Intent intent) {
    }
}
