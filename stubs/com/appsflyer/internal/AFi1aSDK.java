// Stand-in for AppsFlyer's internal AFi1aSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import com.appsflyer.sdk_base.referrer.ReferrerProp;

public class AFi1aSDK {
    public static void f(AFi1aSDK sdk, Runnable next) {
        next.run();
    }

    public static void c() {
    }

    public static void d(AFi1aSDK sdk, ReferrerProp prop) {
    }

    public static void e(AFi1aSDK sdk, ReferrerProp prop) {
    }
}
