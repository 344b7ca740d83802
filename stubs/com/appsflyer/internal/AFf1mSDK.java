// Stand-in for AppsFlyer's internal AFf1mSDK (af-android-sdk, obfuscated name): told when a remote
// configuration update has finished.
package com.appsflyer.internal;

public interface AFf1mSDK {
    void onRemoteConfigUpdateFinished(AFf1pSDK update);
}
