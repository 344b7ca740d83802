// Stand-in for AppsFlyer's AFLoggerBase (af-android-sdk): writes its lines to the Android log under
// "AppsFlyer_<tag>".
package com.appsflyer.sdk_base.logger;

import android.util.Log;

public class AFLoggerBase {
    public void e(LogTag tag, String message, Throwable error, boolean reportToServer, boolean printStackTrace) {
        Log.e("AppsFlyer_" + tag, message, printStackTrace ? error : null);
    }

    public void w(LogTag tag, String message) {
        Log.w("AppsFlyer_" + tag, message);
    }

    public void v(LogTag tag, String message) {
        Log.v("AppsFlyer_" + tag, message);
    }
}
