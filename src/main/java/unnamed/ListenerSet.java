/*
 * Keeps the given set itself and walks it under this object's lock, so two dispatches on one
 * instance never run at the same time.
 */
package unnamed;

import java.util.Set;

/** A set of ad listeners (play-services-ads) that one call is handed to, listener by listener. */
public class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set set) {
        this.listeners = set;
    }

    public final void dispatch(ListenerCall call) {
        forEachListener(call);
    }

    public final synchronized void forEachListener(ListenerCall call) {
        for (Object listener : this.listeners) {
            call.callOn(listener);
        }
    }
}
