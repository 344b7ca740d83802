/*
 * Dispatches clicks for two kinds of cell, chosen first by the runtime type of cell and then by
 * kind. Backup-cell clicks look up the cell's BackupController by cellIndex in the backup service.
 * Record-cell clicks act on the RecordingPlayer held in the cell's call field. editComment builds
 * the comment dialog; on OK it writes the new text to the recording, to its stored properties and
 * to the cell's view.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;
import com.puliyal.SquareCircle.R;

import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;

/**
 * Clicks on a cell's parts. For a backup cell, kind 0 is the cancel button of a running action and
 * kind 1 the row itself, which opens or closes the expand panel. For a "just recorded" cell, kind 0
 * stars or unstars the recording, 1 edits its comment and 2 plays or pauses it.
 */
public final class CellClickListener implements View.OnClickListener {
    public final Object cell;
    public final int kind;

    public CellClickListener(Object cell, int kind) {
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.cell instanceof BackupSystemCell) {
            BackupSystemCell backupCell = (BackupSystemCell) this.cell;
            if (this.kind == 0) {
                // With no service, or no controller at that index, the cancel click does nothing.
                BackupController controller = backupCell.backupService == null ? null
                        : (BackupController) backupCell.backupService.controllers.get(backupCell.cellIndex);
                if (controller != null) {
                    controller.resetState();
                }
            } else if (backupCell.expandButton.getVisibility() == View.VISIBLE) {
                backupCell.expandButton.toggle();
                backupCell.expandPanel.setVisibility(backupCell.expandButton.checked ? View.VISIBLE : View.GONE);
            }
        } else if (this.cell instanceof RecordCellJustRecorded) {
            RecordingPlayer recording = ((RecordCellJustRecorded) this.cell).call;
            // A cell without a recording ignores all of its buttons.
            if (recording == null) {
                return;
            }
            if (this.kind == 0) {
                // The info is refreshed before starred is read, so the flip starts from the
                // refreshed value.
                recording.refreshInfo();
                recording.setStarred(!recording.starred);
            } else if (this.kind == 1) {
                editComment((RecordCellJustRecorded) this.cell, recording);
            } else {
                recording.togglePlayPause();
            }
        }
    }

    /** The comment dialog of the "just recorded" cell, over other apps like the cell. */
    static void editComment(RecordCellJustRecorded cell, RecordingPlayer recording) {
        EditText input = new EditText(cell.getContext());
        input.setText(recording.comment);
        AlertDialog dialog = new AlertDialog.Builder(cell.getContext())
                .setTitle(R.string.menu_comment)
                .setView(input)
                .setPositiveButton(R.string.btn_ok, (d, which) -> {
                    // OK writes the same text to three places in order: the in-memory recording,
                    // its properties saved through RecordPropertiesHelper, and the comment shown
                    // in the cell. Cancel only dismisses the dialog.
                    String comment = input.getText().toString();
                    recording.comment = comment;
                    recording.recordProperties.setComment(comment);
                    RecordPropertiesHelper.save(recording.context, recording.filePath, recording.recordProperties);
                    CallRecordView.applyComment(cell, comment);
                })
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
        // A dialog shown from a non-Activity context needs an overlay window type, and it must be
        // set before show. That type is TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE below
        // it.
        if (!(cell.getContext() instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }
}
