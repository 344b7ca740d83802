/*
 * Handles each ad failure event by wrapping it in an AdEventCall of kind 10 and passing that to
 * forEachListener over the backing set.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class SetBackedListener extends ListenerSet implements AdFailureListener {
    public SetBackedListener(Set set) {
        super(set);
    }

    @Override // unnamed.AdFailureListener
    public final void onAdEvent(zze event) {
        forEachListener(new AdEventCall(event, 10));
    }
}
