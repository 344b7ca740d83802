// Stand-in for AppsFlyer's internal AFe1fSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import com.appsflyer.sdk_base.referrer.Referrer;

public class AFe1fSDK {
    public static void a(Referrer referrer, AFe1fSDK sdk) {
    }
}
