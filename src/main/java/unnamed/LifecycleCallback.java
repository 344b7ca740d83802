/*
 * Pair of callbacks for a component's start and stop transitions.
 */
package unnamed;

public interface LifecycleCallback {

    void onStart();

    void onStop();
}
