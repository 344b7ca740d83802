/*
 * Immutable holder of the Token that keys a showing menu.
 */
package unnamed;

/** One showing menu of a cascading menu popup, keyed by its menu. */
public final class EventEntry {
    public final Token key;

    public EventEntry(Token key) {
        this.key = key;
    }
}
