/*
 * Both listener methods do the same thing: they run the action when it is not null. Neither kind,
 * the dialog nor the pressed button changes the outcome. If one instance is registered as both
 * listeners, a button press and the dismiss that follows it each run the action.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Runs an action when a dialog closes (kind 0: a task of the start-up prompts, kind 1: a caller's
 * callback) or when its button is pressed (kind 11). A null action is skipped.
 */
public final class OnDismissAction implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public final Runnable action;
    public final int kind;

    public OnDismissAction(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != null) {
            action.run();
        }
    }
}
