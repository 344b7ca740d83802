/*
 * Forwards each platform back-invoked callback to the wrapped BackInvokedListener's onBack.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedAdapter
    implements OnBackInvokedCallback {
  public final BackInvokedListener delegate;

  public BackInvokedAdapter(BackInvokedListener listener) {
    delegate = listener;
  }

  public final void onBackInvoked() {
    delegate.onBack();
  }
}
