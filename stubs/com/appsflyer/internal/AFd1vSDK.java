// Stand-in for AppsFlyer's internal AFd1vSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

public class AFd1vSDK {
    public void unregisterClient() {
    }
}
