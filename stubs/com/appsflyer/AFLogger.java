// Stand-in for AppsFlyer's AFLogger (af-android-sdk): the SDK's logger (INSTANCE) and its static calls.
package com.appsflyer;

import com.appsflyer.sdk_base.logger.AFLoggerBase;
import com.appsflyer.sdk_base.logger.LogTag;

public final class AFLogger {
    public static final AFLoggerBase INSTANCE = new AFLoggerBase();

    public static void e(LogTag tag, String message, Throwable error) {
        INSTANCE.e(tag, message, error, true, true);
    }

    public static void e(LogTag tag, String message, Throwable error, boolean reportToServer, boolean printStackTrace) {
        INSTANCE.e(tag, message, error, reportToServer, printStackTrace);
    }

    public static void w(LogTag tag, String message) {
        INSTANCE.w(tag, message);
    }

    public static Object k(LogTag tag, String message, AFLoggerBase logger) {
        logger.v(tag, message);
        return kotlin.Unit.INSTANCE;
    }
}
