/*
 * Turns the script's result into plain text and always calls the listener exactly once, even when
 * the result cannot be read.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of the script that reads a page's text ({text: document.body.innerText}); the text
 * goes to the listener, empty when the result cannot be read.
 */
public final class PageTextCallback implements ValueCallback<String> {
    public final DispatchRunnable task;
    public final PageTextListener listener;
    public final WebView webView;
    public final boolean flag;

    public PageTextCallback(DispatchRunnable task, PageTextListener listener, WebView webView, boolean flag) {
        this.task = task;
        this.listener = listener;
        this.webView = webView;
        this.flag = flag;
    }

    @Override
    public void onReceiveValue(String value) {
        String text = "";
        // evaluateJavascript hands over the script's value as JSON; a missing or empty result
        // skips parsing and leaves the text empty.
        if (value != null && !value.isEmpty()) {
            try {
                // optString gives an empty string when the key is absent. A result that is not a
                // JSON object, such as the string null, throws and is caught below.
                text = new JSONObject(value).optString("text");
            } catch (JSONException e) {
                text = "";
            }
        }
        this.listener.onPageText(text);
    }
}
