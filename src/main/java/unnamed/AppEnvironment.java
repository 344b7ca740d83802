/*
 * Process-wide singleton: instance and INSTANCE are the same object, and its helpers are built
 * once, eagerly, with it.
 */
package unnamed;

import android.util.Log;

/** The Mobile Ads environment: its error reporter, which logs what it is given, web view helpers and utilities. */
public final class AppEnvironment {
    public static final AppEnvironment instance = new AppEnvironment();
    public static final AppEnvironment INSTANCE = instance;
    public final WebViewHelper webViewHelper = new WebViewHelper();
    public final AdUtils adUtils = new AdUtils();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            // Logged at warning level under the tag Ads, with where as the message and the stack
            // trace attached.
            Log.w("Ads", where, error);
        }
    }
}
