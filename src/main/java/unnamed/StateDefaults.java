/*
 * Holds one shared IdleState as the initial LoadState; it cannot be instantiated.
 */
package unnamed;

/** The state a load starts in. */
public final class StateDefaults {
    public static final LoadState initial = new IdleState();

    private StateDefaults() {
    }
}
