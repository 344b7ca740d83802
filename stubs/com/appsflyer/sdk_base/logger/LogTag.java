// Stand-in for AppsFlyer's LogTag (af-android-sdk): the area a log line belongs to.
package com.appsflyer.sdk_base.logger;

public enum LogTag {
    GENERAL,
    SECURITY
}
