/*
 * Shared stateless ListenerCall. It casts each listener to ChangeListener, so a listener of any
 * other type fails with ClassCastException.
 */
package unnamed;

/**
 * The argument-free change event, shared: each ChangeListener of a set is told onChanged.
 */
public final class StaticCallback implements ListenerCall {
    public static final StaticCallback ON_CHANGED = new StaticCallback();

    @Override
    public void callOn(Object listener) {
        ((ChangeListener) listener).onChanged();
    }
}
