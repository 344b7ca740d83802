/*
 * Serves as the seek bar listener for four kinds of target, chosen by kind. Kinds 0 and 1 seek a
 * playback object while the user drags. Kind 2 saves a preference value when the drag ends, and
 * any other kind keeps an androidx SeekBarPreference in step through SeekBarAccess. The target is
 * stored as Object and cast for each kind, so the kind given to the constructor must match the
 * target's real type, or a ClassCastException follows. Events with no action for a kind just
 * return.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.preference.SeekBarAccess;
import androidx.preference.SeekBarPreference;

import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                RecordCellJustRecorded records = (RecordCellJustRecorded) target;
                if (!fromUser) return;
                // Progress is turned into a fraction of the bar's range before seeking; progress
                // 30 with max 120 seeks to 0.25. Progress set from code is ignored.
                records.call.seekTo((float) progress / seekBar.getMax(), true);
                records.updateDuration();
                return;
            }
            case 1: {
                RecordingStore recordPlayer = (RecordingStore) target;
                if (!fromUser) return;
                // Uses the same fraction as kind 0, then refreshes the player so it shows the new
                // position.
                recordPlayer.player.seekTo((float) progress / seekBar.getMax(), true);
                recordPlayer.player.refresh();
                return;
            }
            case 2: {
                return;
            }

            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) target;
                // A user change is saved at once when the preference updates continuously or no
                // touch is tracked. Otherwise, and for changes made from code, only the label
                // shows the new value until the drag stops.
                if (fromUser && (SeekBarAccess.updatesContinuously(seekBarPreference) || !SeekBarAccess.trackingTouch(seekBarPreference))) {
                    SeekBarAccess.syncValueInternal(seekBarPreference, seekBar);
                    return;
                }
                // The bar counts from zero, so the preference minimum is added back; min 10 and
                // progress 5 show 15.
                int n = progress + SeekBarAccess.min(seekBarPreference);
                SeekBarAccess.updateLabelValue(seekBarPreference, n);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2: {
                return;
            }
            default:
                // Marks a drag as in progress, which holds back saving in onProgressChanged unless
                // the preference updates continuously.
                SeekBarAccess.setTrackingTouch((SeekBarPreference) this.target, true);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                return;
            }

            case 1: {
                return;
            }

            case 2: {
                // This kind saves only when the drag ends, adding the preference minimum to the
                // zero-based progress.
                int progress = seekBar.getProgress();
                com.galsatro.callrecorder.ui.preferences.SeekBarPreference preference =
                        (com.galsatro.callrecorder.ui.preferences.SeekBarPreference) target;
                int minValue = progress + preference.minValue;

                try {
                    preference.persistInt(minValue);
                } catch (ClassCastException e) {
                    // Fall back to persisting the value as a long
                    long longValue = minValue;
                    preference.persistLong(longValue);
                }
                // The change listener gets the final value after it is stored, whichever type
                // stored it.
                preference.callChangeListener(minValue);
                return;
            }

            default: {

                SeekBarPreference seekBarPreference = (SeekBarPreference) target;
                // Tracking is cleared first. The value is then saved only if the bar's position
                // differs from the stored value, which picks up changes held back during the drag.
                SeekBarAccess.setTrackingTouch(seekBarPreference, false);
                if (seekBar.getProgress() + SeekBarAccess.min(seekBarPreference) != SeekBarAccess.value(seekBarPreference)) {
                    SeekBarAccess.syncValueInternal(seekBarPreference, seekBar);
                }
                return;

            }
        }
    }

    private void handleStop(SeekBar seekBar) {
    }

    private void handleProgress(SeekBar seekBar, int progress, boolean fromUser) {
    }

    private void handleTouchStart(SeekBar seekBar) {
    }

    private void handleStart(SeekBar seekBar) {
    }

    private void handleTouchEnd(SeekBar seekBar) {
    }

    private void handleTouchRelease(SeekBar seekBar) {
    }
}
