/*
 * Each run dismisses the stored dialog, whatever the kind; running it again calls dismiss again on
 * the same dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes its dialog. */
public final class DismissAction implements Runnable {
    public final DialogInterface dialog;
    public final int kind;

    public DismissAction(DialogInterface dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
