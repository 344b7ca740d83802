// Stand-in for AppsFlyer's ReferrerProp (af-android-sdk): the values one referrer source reported.
package com.appsflyer.sdk_base.referrer;

public class ReferrerProp {
}
