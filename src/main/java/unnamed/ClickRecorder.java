/*
 * Holds what a web-view ad needs when it is clicked: the context and web view, a hook that adds
 * click signals to a URL, and an opener for the final URL. clickSignals and urlOpener start with
 * working defaults.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/** Collects the signals of a click on an ad shown in a web view. */
public final class ClickRecorder {
    public final Context context;
    public final WebView webView;
    /** Adds the click's signals to the ad's URL; without click signals the URL stays as it is. */
    public AdsEngine.ClickSignalAppender clickAppender;
    /**
     * The default ignores its context, view and activity arguments and returns the uri it was
     * given.
     */
    public AdsEngine.ClickSignalAppender clickSignals = (uri, signalContext, view, activity) -> uri;
    /** Opens the ad's URL in a browser. */
    public AdsEngine.UrlOpener urlOpener;

    public ClickRecorder(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // tracking, source and extras are ignored. NEW_TASK is needed because context need not be
        // an Activity.
        this.urlOpener = (url, tracking, source, extras) -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
