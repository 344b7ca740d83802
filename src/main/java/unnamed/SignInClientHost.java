/*
 * Holds a fixed listener whose onResult receives the ConnectionResult that ends the sign-in
 * attempt.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** A client connection whose listener hears how sign-in ended. */
public final class SignInClientHost {
    public final Listener listener;

    public SignInClientHost(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onResult(ConnectionResult result);
    }
}
