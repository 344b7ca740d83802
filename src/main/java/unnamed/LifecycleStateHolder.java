/*
 * A mutable slot for one LifecycleState, null until assigned.
 */
package unnamed;

/** Holds the lifecycle state to hand on. */
public final class LifecycleStateHolder {
    public LifecycleState state;
}
