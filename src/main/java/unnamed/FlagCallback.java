/*
 * Carries a kind and one boolean and applies them to a listener cast to ChangeListener.
 */
package unnamed;

/**
 * A change event handed to each ChangeListener of a set: kind 3 a visibility change, kind 4 an
 * enabled change.
 */
public final class FlagCallback implements ListenerCall {
    public final int kind;
    public final boolean value;

    public FlagCallback(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void callOn(Object listener) {
        // Any kind other than 3 goes to onEnabledChanged.
        if (this.kind == 3) {
            ((ChangeListener) listener).onVisibilityChanged(this.value);
        } else {
            ((ChangeListener) listener).onEnabledChanged(this.value);
        }
    }
}
