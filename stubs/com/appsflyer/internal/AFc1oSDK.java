// Stand-in for AppsFlyer's internal AFc1oSDK (af-android-sdk, obfuscated name): the SDK's executor.
package com.appsflyer.internal;

import java.util.concurrent.ExecutorService;

public interface AFc1oSDK extends ExecutorService {
}
