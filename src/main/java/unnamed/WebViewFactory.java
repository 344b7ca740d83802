/*
 * The contract for the provider factory: it gives the supported feature names, a provider object
 * for each WebView, and the provider's static methods.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** What androidx.webkit asks of the WebView provider's support-library factory. */
public interface WebViewFactory {
    String[] getFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView view);

    StaticsBoundaryInterface getStatics();
}
