/*
 * Removes a wrapped lifecycle observer from a LifecycleRegistry when that registry reports
 * ON_DESTROY, so the observer stays registered until the destroy event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class DestroyObserver implements LifecycleEventObserver {

    public final LifecycleObserver observer;
    /**
     * Fixed at construction; observer should be the same instance registered on this registry,
     * because removeObserver is called with exactly these two references.
     */
    public final LifecycleRegistry owner;

    public DestroyObserver(LifecycleRegistry lifecycle, LifecycleObserver observer) {
        this.owner = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event requiredEvent = Lifecycle.Event.ON_DESTROY;

        LifecycleRegistry registry = owner;
        if (event != requiredEvent) {
            registry.getClass();
        } else {
            registry.removeObserver(observer);
        }
    }
}
