/*
 * Wraps an Android WebView so that scripts can run in it. evaluateScript passes the script and its
 * result callback straight to evaluateJavascript.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/** An ad's web view: scripts run in it and report their result. */
public final class AdWebView {
    public final WebView webView;

    public AdWebView(WebView webView) {
        this.webView = webView;
    }

    public void evaluateScript(String script, ValueCallback callback) {
        this.webView.evaluateJavascript(script, callback);
    }
}
