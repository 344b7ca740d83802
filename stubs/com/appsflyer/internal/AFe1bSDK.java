// Stand-in for AppsFlyer's internal AFe1bSDK (af-android-sdk, obfuscated name): the pattern of
// non-printing characters in a payload.
package com.appsflyer.internal;

import kotlin.text.Regex;

public class AFe1bSDK {
    public static Regex AFKeystoreWrapper() {
        return new Regex("[\\p{Cntrl}&&[^\\r\\n\\t]]");
    }
}
