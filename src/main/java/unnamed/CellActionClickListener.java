/*
 * Handles the buttons that close the "just recorded" cell. By kind it shares the cell's recording,
 * opens the app, or deletes the recording, and afterwards it always runs the handler's start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;
import com.puliyal.SquareCircle.R;

import java.util.Collections;

/**
 * Buttons of the "just recorded" cell that close it: 0 shares the recording, 1 opens the app, 2
 * deletes the recording. The handler (NamedFile kind 25) closes the cell.
 */
public final class CellActionClickListener implements View.OnClickListener {
    public final RecordCellJustRecorded cell;
    public final NamedFile handler;
    public final int kind;

    public CellActionClickListener(RecordCellJustRecorded cell, NamedFile handler, int kind) {
        this.cell = cell;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The recording is read from the cell at click time, so a cell without one only reaches
        // start.
        RecordingPlayer recording = this.cell.call;
        Context context = this.cell.getContext();
        if (recording != null) {
            if (this.kind == 0) {
                Uri uri = recording.file.getUri();
                // The receiving app gets read access to the recording's URI. Without
                // FLAG_GRANT_READ_URI_PERMISSION it could not open a content URI.
                Intent intent = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK lets the chooser start from the cell's context, which need not be an
                // Activity.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (this.kind == 1) {
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // The cell is collapsed first. The stored properties are removed only if the file
                // was deleted, so a file that stays on disk keeps its properties.
                recording.setExpanded(false);
                if (recording.file.delete()) {
                    RecordPropertiesHelper.delete(context, Collections.singletonList(recording.recordProperties));
                }
            }
        }
        // This runs for every kind, and also when there is no recording.
        this.handler.start();
    }
}
