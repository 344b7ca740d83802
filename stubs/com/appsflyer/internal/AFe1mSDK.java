// Stand-in for AppsFlyer's internal AFe1mSDK (af-android-sdk, obfuscated name): turns a deep-link URI
// into its parameters.
package com.appsflyer.internal;

import android.net.Uri;

import java.util.Map;

public interface AFe1mSDK {
    Map fetch(Uri uri);
}
