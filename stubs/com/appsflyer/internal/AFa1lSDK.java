// Stand-in for AppsFlyer's internal AFa1lSDK (af-android-sdk, obfuscated name): told the whole map after
// each change of an observed map.
package com.appsflyer.internal;

import java.util.Map;

public interface AFa1lSDK {
    void d(Map<String, Object> values);
}
