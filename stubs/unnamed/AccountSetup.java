// Stand-in for Google Play services' ProviderInstaller (play-services-basement): the platform's security
// provider is used as it is, so there is nothing to install; a given listener hears that it is done.
package unnamed;

import android.content.Context;

public final class AccountSetup {
    /**
     * Runs the listener at once on the calling thread, not asynchronously as
     * ProviderInstaller.installIfNeededAsync does.
     */
    public static void initialize(Context context, Runnable listener) {
        if (listener != null) {
            listener.run();
        }
    }
}
