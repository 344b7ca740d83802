/*
 * Immutable holder that keeps four parts of one component and an int kind together, so they travel
 * as a single value; nothing here reads or checks them.
 */
package unnamed;

/** A component's parts taken together: the primary part, its config, runtime and monitor. */
public final class ComponentBundle {
    public final Object primary;
    public final Object config;
    public final Object runtime;
    public final Object monitor;
    public final int kind;

    public ComponentBundle(Object primary, Object config, Object runtime, Object monitor, int kind) {
        this.primary = primary;
        this.config = config;
        this.runtime = runtime;
        this.monitor = monitor;
        this.kind = kind;
    }
}
