/*
 * One callback, given each new lifecycle state as its int value.
 */
package unnamed;

/** Hears the new state of a lifecycle. */
public interface LifecycleHolder {
    void onStateChanged(int state);
}
