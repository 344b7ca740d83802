/*
 * Posts at most one step at a time. settleTo always records the latest target but posts only while
 * isPosted is false, then sets the flag, so a pending step sees the newest target.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet settling toward targetState, one posted step (SwitchRunnable kind 7) at a
 * time.
 */
public final class SettlingTracker {
    public final BottomSheetBehavior behavior;
    public int targetState;
    public boolean isPosted;

    public SettlingTracker(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int targetState) {
        View view = BottomSheetAccess.view(this.behavior);
        // Without a view there is nothing to settle, so the call leaves both the target and the
        // posted flag unchanged.
        if (view == null) {
            return;
        }
        this.targetState = targetState;
        if (!this.isPosted) {
            view.postOnAnimation(new SwitchRunnable(this, 7));
            this.isPosted = true;
        }
    }
}
