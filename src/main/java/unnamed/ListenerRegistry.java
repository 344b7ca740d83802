/*
 * Holds two separate listener sets, both empty at start, along with the owner given at
 * construction.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet primaryListeners = new HashSet<>();

    public final HashSet secondaryListeners = new HashSet<>();

    public final ListenerOwner owner;

    public ListenerRegistry(ListenerOwner owner) {
        this.owner = owner;
    }
}
