/*
 * Holds events in insertion order in a list with no locking.
 */
package unnamed;

import java.util.ArrayList;

/** Events kept until they are handed on. */
public final class EventBuffer {
    public final ArrayList<Object> events = new ArrayList<>();
}
