/*
 * Collects the cancellation signals of one fragment view change and cancels all of them on the
 * first cancel() call, guarded by the canceled flag.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.ArrayList;

/**
 * A fragment view change in progress (androidx.fragment's special-effects operation): the
 * cancellation signals of its running animations and transitions. Cancelling it cancels them once.
 */
public final class SpecialEffectsOperation {
    public final ArrayList<CancellationSignal> signals = new ArrayList<>();
    public boolean canceled;
    /** The state the fragment's view ends in: 1 removed, 2 visible, 3 gone, 4 invisible. */
    public int finalState;

    public void cancel() {
        if (this.canceled) {
            return;
        }
        // Set before any signal fires, so a cancel listener that calls cancel() again returns at
        // once.
        this.canceled = true;
        // Loops over a copy, so a cancel listener that adds to or removes from signals does not
        // disturb the loop.
        for (CancellationSignal signal : new ArrayList<>(this.signals)) {
            signal.cancel();
        }
    }
}
