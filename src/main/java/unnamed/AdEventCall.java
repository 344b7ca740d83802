/*
 * Passes one stored ad event to a listener, which is cast to AdFailureListener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/** Kind 10: tells an AdFailureListener of the ad error it carries. */
public final class AdEventCall implements ListenerCall {
    public final Object event;
    public final int kind;

    public AdEventCall(Object event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    /**
     * Both the listener and the event are cast, and a wrong type of either throws
     * ClassCastException.
     */
    @Override
    public void callOn(Object listener) {
        ((AdFailureListener) listener).onAdEvent((zze) this.event);
    }
}
