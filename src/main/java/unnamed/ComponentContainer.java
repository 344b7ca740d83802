/*
 * Holds a mutable selection state that callers set and read directly.
 */
package unnamed;

/** A list of choice rows and the state of its selection. */
public final class ComponentContainer {
    public Object selectionState;
}
