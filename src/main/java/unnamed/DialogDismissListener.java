/*
 * One object can serve as both listeners: a click closes the dialog, and the dismiss that follows
 * clears the helper's dialog and asks it to show what is pending. The no-argument form stores a
 * null helper and kind -1.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Without a helper: a dialog button that only closes its dialog. With a RecordingPromptHelper (kinds
 * 0 to 3, one per start-up prompt): the prompt was closed, so the next pending one may show.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final RecordingPromptHelper helper;
    public final int kind;

    public DialogDismissListener() {
        this(null, -1);
    }

    public DialogDismissListener(RecordingPromptHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.helper.dialog = null;
        this.helper.showPendingDialogs();
    }
}
