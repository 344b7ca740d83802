/*
 * Forwards one visibility event to each listener the set calls it on, casting the listener to
 * VisibilityChangeListener.
 */
package unnamed;

/**
 * A call a listener set makes on each listener (kind 9): it hands a visibility event on.
 */
public final class CallbackSink implements ListenerCall {
    public final VisibilityEvent event;
    public final int kind;

    public CallbackSink(VisibilityEvent event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void callOn(Object listener) {
        ((VisibilityChangeListener) listener).onVisibilityChanged(this.event);
    }
}
