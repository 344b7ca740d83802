/*
 * Stores the position of the clicked item of a single-choice dialog in a shared SelectionHolder.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the item picked in a single-choice dialog in its selection holder. */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final SelectionHolder selection;
    public final int kind;

    public ChoiceClickListener(SelectionHolder selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked item's position. kind is not read and the dialog stays open, so the
        // holder keeps the last pick until someone reads it.
        this.selection.index = which;
    }
}
