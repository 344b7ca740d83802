// Stand-in for Google Play services' DeferredLifecycleHelper of a map view: queues the lifecycle steps
// until the map view's delegate exists, then runs them.
package unnamed;

import java.util.LinkedList;

public final class MapController {
    public MapViewDelegate delegate;
    public SessionCredential credential;
    public final LinkedList listeners = new LinkedList();

    /** Gives the delegate and runs the steps waiting for it. */
    public void onDelegateCreated(MapViewDelegate delegate) {
        this.delegate = delegate;
        this.credential = delegate;
        for (Object listener : this.listeners) {
            ((MapListener) listener).release();
        }
        this.listeners.clear();
    }

    public void addListener(MapListener listener) {
        if (this.delegate != null) {
            listener.release();
        } else {
            this.listeners.add(listener);
        }
    }

    public void enqueue(MapListener listener) {
        addListener(listener);
    }
}
