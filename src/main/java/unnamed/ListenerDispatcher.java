/*
 * Adds no behaviour; its constructor only hands the set to ListenerSet.
 */
package unnamed;

import java.util.Set;

/**
 * A listener set (see ListenerSet), as the change-event adapter names it.
 */
public class ListenerDispatcher extends ListenerSet {
    public ListenerDispatcher(Set set) {
        super(set);
    }
}
