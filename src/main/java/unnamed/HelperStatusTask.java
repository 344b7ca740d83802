/*
 * Connects a helper-state query to the status dialog. When the state arrives, onHelperState passes
 * it and the stored context to RecordingPromptHelper.createHelperDialog, with null as the third
 * argument.
 */
package unnamed;

import android.content.Context;

/** Shows the helper app's status dialog (side-bar "Helper status") once its state is known. */
public final class HelperStatusTask implements StateCallback {
    public final Context context;
    public final int kind;

    public HelperStatusTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onHelperState(HelperState state) {
        RecordingPromptHelper.createHelperDialog(this.context, state, null);
    }
}
