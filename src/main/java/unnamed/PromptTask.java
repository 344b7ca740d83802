/*
 * Starts a helper-state query with itself as the callback. In onHelperState it records when the
 * displayed form of the state last changed, then refreshes the prompt helper. run ignores kind.
 */
package unnamed;

import com.galsatro.callrecorder.database.Preferences;

/**
 * A start-up step of the recordings screen's prompts. Kind 5 asks the helper app for its state;
 * the answer (or its absence) becomes the prompt helper's helperState and the prompts are checked
 * again.
 */
public final class PromptTask implements Runnable, StateCallback {
    public final RecordingPromptHelper helper;
    public final int kind;

    public PromptTask(RecordingPromptHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The query reports back by calling onHelperState on this same object.
        this.helper.variantHolder.queryHelperState(this);
    }

    @Override
    public void onHelperState(HelperState state) {
        // A state other than the last one reported is new from now on: "Ignore" lasts until then.
        Preferences preferences = this.helper.preferences;
        // Compares the text of ComponentHolder's primary value, so two states that render the same
        // count as unchanged and keep the old timestamp.
        String shown = String.valueOf(new ComponentHolder(state, this.helper.activity, preferences).primary);
        if (!shown.equals(preferences.read("helperStateShown", ""))) {
            preferences.write("helperStateShown", shown);
            preferences.write("helperStateTimestamp", System.currentTimeMillis());
        }
        // After an unchanged state, the stored older time is read back. showPendingDialogs runs
        // last, so it sees both the new state and its timestamp.
        this.helper.helperStateTimestamp = preferences.read("helperStateTimestamp", 0L);
        this.helper.helperState = state;
        this.helper.showPendingDialogs();
    }
}
