package unnamed;

/** Holds the lifecycle state to hand on. */
public final class ContinuationHolder2 {
    public LifecycleState state;
}
