/*
 * Reports the chosen state from a shared SelectionHolder when the dialog button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

/** The OK button of an enabled/disabled dialog: hands the picked state to the callback. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final StateChangeCallback callback;
    public final SelectionHolder selection;
    public final int kind;

    public ConfirmClickListener(StateChangeCallback callback, SelectionHolder selection, int kind, boolean marker) {
        this.callback = callback;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button's which is ignored and the holder is read at click time: index 0
        // reports true, any other index reports false.
        this.callback.onStateChanged(this.selection.index == 0);
    }
}
