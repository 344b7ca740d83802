// Stand-in for AppsFlyer's internal AFi1bSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import android.content.Context;

public class AFi1bSDK {
    public static void a(AFi1bSDK sdk, Context context) {
    }
}
