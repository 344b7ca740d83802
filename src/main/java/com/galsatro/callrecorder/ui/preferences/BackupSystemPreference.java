/*
 * A non-persisted preference row for one backup provider, keyed by its index. onBindViewHolder
 * builds a BackupSystemCell once and moves it into whichever row view the list binds.
 * updateActiveState then uses index to pick the provider's controller from
 * backupService.controllers. While active is true, it adds this row to that controller's
 * preferences; otherwise it removes the row. Nothing reaches a controller until backupService is
 * set, and a change to active takes effect on the next bind or updateActiveState call.
 */
package com.galsatro.callrecorder.ui.preferences;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.galsatro.callrecorder.backup.BackupService;
import com.puliyal.SquareCircle.R;

import unnamed.BackupController;

/**
 * The row of one backup provider in the backup settings. It shows a BackupSystemCell, and while
 * active it is registered with the provider's controller, which pushes its state to the cell.
 */
public class BackupSystemPreference extends Preference {
    public final Activity activity;
    /**
     * Position of the provider in backupService.controllers and the key suffix, so index 2 gives
     * key backupSystem2.
     */
    public final int index;
    public final int titleRes;
    public BackupService backupService;
    /**
     * Created on the first bind and kept, so it survives being moved between recycled row views.
     */
    public BackupSystemCell cell;
    public boolean active = false;

    public BackupSystemPreference(Context context, Activity activity, int index, int titleRes) {
        super(context);
        this.activity = activity;
        this.index = index;
        this.titleRes = titleRes;
        setKey("backupSystem" + index);
        setLayoutResource(R.layout.pref_backup_system);
        // Not persistent, so the row never writes its own value to shared preferences.
        setPersistent(false);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ViewGroup frame = (ViewGroup) holder.itemView;
        if (cell == null) {
            cell = new BackupSystemCell(activity);
            cell.cellIndex = index;
            cell.activity = activity;
            cell.titleView.setText(titleRes);
            // When the service is not yet set, the cell is built without one.
            if (backupService != null) {
                cell.setService(backupService);
            }
        }
        // A recycled row can hand over a different frame. A view that still has a parent cannot be
        // added again, so the cell leaves its old parent first.
        if (cell.getParent() != frame) {
            if (cell.getParent() != null) {
                ((ViewGroup) cell.getParent()).removeView(cell);
            }
            // Drops whatever the layout put in the frame, so the cell is its only child.
            frame.removeAllViews();
            frame.addView(cell);
        }
        updateActiveState();
    }

    /** Rebinds the row (ServiceConnectionHandler calls it once the backup service is bound). */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    /** Registers this row with its controller while active, and drops it otherwise. */
    public void updateActiveState() {
        BackupService service = backupService;
        // Does nothing until the service is set, or when the service has no controller at this
        // index.
        if (service == null || index >= service.controllers.size()) {
            return;
        }
        BackupController controller = (BackupController) service.controllers.get(index);
        if (controller == null) {
            return;
        }
        if (active) {
            // Runs on every bind while active, so the add and the onAttach call repeat each time.
            controller.preferences.add(this);
            controller.onAttach(activity);
            if (cell != null) {
                // Pushes the controller's current state at once, so the cell is correct without
                // waiting for the next change.
                cell.updateState(controller.state);
            }
        } else {
            controller.preferences.remove(this);
        }
    }
}
