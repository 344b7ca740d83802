// Stand-in for AppsFlyer's internal AFc1aSDK (af-android-sdk, obfuscated name): an SDK step the app's
// copy of the SDK schedules. The analytics service is not rebuilt here, so its steps report nothing and
// return no value.
package com.appsflyer.internal;

import java.util.concurrent.ThreadPoolExecutor;

public class AFc1aSDK {
    public static Object a(AFc1aSDK sdk) {
        return null;
    }

    public Object AFLogger() {
        return null;
    }

    public Object enableTCFDataCollection() {
        return null;
    }

    public static Object c(AFc1aSDK sdk) {
        return null;
    }

    // A task the executor refused is run on the caller's thread.
    public static void b(Runnable runnable, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
