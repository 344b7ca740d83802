// Stand-in for AppsFlyer's internal AFk1sSDK (af-android-sdk, obfuscated name): the position and
// character pair a text decoder works on (the decoding itself is not rebuilt).
package com.appsflyer.internal;

public class AFk1sSDK {
    public int AFLogger;
    public char d;
    public char AFKeystoreWrapper;
    public int unregisterClient;
    public int e;
    public int registerClient;
    public int w;
}
