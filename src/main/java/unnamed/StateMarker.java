/*
 * Immutable object that holds one int state, fixed at construction.
 */
package unnamed;

/** A marker object that carries one state number. */
public final class StateMarker {
    public final int state;

    public StateMarker(int state) {
        this.state = state;
    }
}
