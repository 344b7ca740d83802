// Stand-in for AppsFlyer's internal AFi1dSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public class AFi1dSDK {
    public static void a(AFi1dSDK sdk, SensorEvent event) {
    }
}
