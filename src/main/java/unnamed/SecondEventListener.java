/*
 * One callback, onSecondEvent, receiving the event as it is passed on.
 */
package unnamed;

/** Receives the second kind of event that a DelegatingListener hands on. */
public interface SecondEventListener {
    void onSecondEvent(SecondEvent event);
}
