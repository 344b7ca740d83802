/*
 * onClick switches on kind and casts target to suit. Kind 2 hands the dialog to a kind-1
 * CancelListenerAdapter, kind 5 runs the helper dialog's button action, and any other kind runs
 * target as a Runnable.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button picked by kind. 2: cancel the storage-location choice (a StorageMigrationHelper);
 * 3: open the folder chooser (a Runnable); 5: run the action of the helper-state dialog's button
 * (a ComponentHolder of type 12).
 */
public final class RunnableWrapper implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public RunnableWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                new CancelListenerAdapter(this.target, 1).onCancel(dialog);
                return;
            case 5: {
                Runnable action = ((DialogButton) ((ComponentHolder) this.target).secondary).action;
                // A button set up without an action makes the click do nothing.
                if (action != null) {
                    action.run();
                }
                return;
            }
            // Kind 3 and every unlisted kind arrive here, so target must be a Runnable.
            default:
                ((Runnable) this.target).run();
        }
    }
}
