// Stand-in for AppsFlyer's internal AFk1uSDK (af-android-sdk, obfuscated name): the position a text
// decoder works on (the decoding itself is not rebuilt).
package com.appsflyer.internal;

public class AFk1uSDK {
    public int AFKeystoreWrapper;
}
