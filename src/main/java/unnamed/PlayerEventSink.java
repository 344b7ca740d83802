/*
 * The varargs parameter lets a caller send an event with no pairs at all.
 */
package unnamed;

/** Receives an ad video player's events: a name and key and value pairs. */
public interface PlayerEventSink {
    void sendEvent(String event, String... keysAndValues);
}
