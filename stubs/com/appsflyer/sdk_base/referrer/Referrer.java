// Stand-in for AppsFlyer's Referrer (af-android-sdk): one install-referrer source.
package com.appsflyer.sdk_base.referrer;

public class Referrer {
}
