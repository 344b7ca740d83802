// Stand-in for AppsFlyer's internal AFc1gSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFc1gSDK {
    public static Object a(AFc1gSDK sdk) {
        return null;
    }
}
