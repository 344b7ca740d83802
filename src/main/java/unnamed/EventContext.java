/*
 * Immutable wrapper for the name of an event, passed with each ad event.
 */
package unnamed;

/** Where an ad event happened: the event's name. */
public final class EventContext {
    public final String name;

    public EventContext(String name) {
        this.name = name;
    }
}
