/*
 * A single callback that receives each PendingEvent the dispatcher delivers.
 */
package unnamed;

/** The subscriber that a handler-posting dispatcher (DispatchAdapter kind 29) delivers its updates to. */
public interface ServiceRequester {
    void onEvent(PendingEvent event);
}
