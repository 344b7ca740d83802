/*
 * WebView subclass whose onWindowFocusChanged swallows any NullPointerException raised by the
 * superclass implementation.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public final class SafeWebView extends WebView {
   @Override
   public final void onWindowFocusChanged(boolean flag) {
      try {
         super.onWindowFocusChanged(flag);
      } catch (NullPointerException e) {
      }

   }

   public SafeWebView(Context context) {
      super(context);
   }
}
