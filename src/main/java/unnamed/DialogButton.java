/*
 * Holds a label resource id and an optional Runnable; both are fixed once the button is built.
 */
package unnamed;

/**
 * A dialog button: its label and the action its click runs (none for a plain "ok").
 */
public final class DialogButton {
    public final int labelResId;
    public final Runnable action;

    public DialogButton(int labelResId, Runnable action, int kind) {
        this.labelResId = labelResId;
        this.action = action;
    }
}
