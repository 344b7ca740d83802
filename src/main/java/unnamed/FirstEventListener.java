/*
 * Single-method callback interface; the event it receives declares no methods.
 */
package unnamed;

/** Receives the first kind of event that a DelegatingListener hands on. */
public interface FirstEventListener {
    void onFirstEvent(FirstEvent event);
}
