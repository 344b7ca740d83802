/*
 * Serves two unrelated callbacks from one class, and no method looks at kind, so each instance
 * must be wired only to the methods that fit the collaborators it was built with. A preference
 * change posts its follow-up to the main thread and always accepts the value. For the cell, the
 * close button and the countdown both end in update, which casts fragment to a RecordingLoadTask
 * and second to the cell, and closes only the cell still on screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;

import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;

/**
 * A handler picked by kind. 8: the cellular auto-backup switch of BackupSettingsFragment (first);
 * a change reschedules the backups. 25: the "just recorded" cell (second) shown by a
 * RecordingLoadTask (first); its close button and its 10 s countdown close it.
 */
public final class NamedFile implements Preference.OnPreferenceChangeListener {
    public final Object fragment;
    public final Object second;
    public final int kind;

    public NamedFile(Object first, Object second, int kind, boolean flag) {
        this.fragment = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 8: the new value is kept and the backup schedule follows it once it is stored. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is not handed on: the posted step gets only this object through
        // PreferenceCallback, so it has to read the stored value, which the preference writes
        // after this method returns true.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(new PreferenceCallback(this), 5));
        return true;
    }

    /** Kind 25: the close button. */
    public void start() {
        RecordCellJustRecorded cell = (RecordCellJustRecorded) this.second;
        // Cancels the pending auto-close first, so the countdown cannot call update a second time
        // after the user has closed the cell.
        cell.closeButton.removeCallbacks(cell.autoCloseRunnable);
        update();
    }

    /** Kind 25: closes the cell if it is still the one shown. */
    public void update() {
        JustRecordedPanel panel = (JustRecordedPanel) ((RecordingLoadTask) this.fragment).context;
        // An identity check: if the panel already shows a newer cell, a late close from an older
        // one leaves it alone.
        if (panel.cell == this.second) {
            panel.dismissCell();
        }
    }
}
