/*
 * Runs one of three jobs off the UI thread and finishes it on the UI thread, with the mode chosen
 * at construction deciding both what doInBackground computes and how onPostExecute uses the
 * result. Mode 0 derives a TimeSpan from a DocumentFile and writes its start time as a preference
 * summary. Mode 1 turns a recording path into a RecordingPlayer, then inflates a just-recorded
 * cell, wires its buttons and timers, adds it to the panel and stores a visibility flag. Any other
 * mode runs a BackgroundAction, then calls context as a Runnable if it is not null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.preference.Preference;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.uafs.CreateFileException;
import com.galsatro.callrecorder.ui.components.AutoCloseButton;
import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;
import com.galsatro.callrecorder.ui.components.SeekBarWithMarks;
import com.puliyal.SquareCircle.R;

import java.io.File;

/**
 * Mode 0 maps a DocumentFile to a TimeSpan for a ListAppender preference. Mode 1 loads a recording
 * from a path for a JustRecordedPanel. Any other mode runs a BackgroundAction, then an optional
 * Runnable.
 */
public final class RecordingLoadTask extends AsyncTask {
    /**
     * Fixed by the constructor; payload and context are cast to mode-specific types later, so a
     * mismatched pairing fails with ClassCastException in doInBackground or onPostExecute.
     */
    public final int mode;
    public final Object payload;
    public final Object context;

    public RecordingLoadTask(final Object payload, final int mode, final Object context) {
        this.mode = mode;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Shortcut for mode 1: payload is the recording path and context is the panel that will show
     * the cell.
     */
    public RecordingLoadTask(final JustRecordedPanel context, final String payload) {
        this.mode = 1;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.mode) {
            case 0: {
                final Void[] params = (Void[])array;
                return FileNames.computeTimeSpan((DocumentFile)this.payload);
            }
            case 1: {
                final Void[] params = (Void[])array;
                final Context appContext = ((JustRecordedPanel)this.context).appContext;
                final String path = (String)this.payload;
                // Parent directory of the path, for example "/a/b/c.mp3" gives lastIndex 4 and
                // "/a/b"; a separator at index 0 or no separator leaves it empty.
                final int lastIndex = path.lastIndexOf(File.separator);
                String substring = "";
                if (lastIndex > 0) {
                    substring = path.substring(0, lastIndex);
                }
                DocumentFile file;
                try {
                    file = MediaUtils.createOutputFile(appContext, path);
                }
                catch (CreateFileException ex) {
                    // A null result makes onPostExecute skip building a cell, though any existing
                    // cell is still dismissed.
                    return null;
                }
                final RecordingPlayer recordingPlayer = new RecordingPlayer(appContext, substring, file, new RecordingCallback(this, 12));
                // Info is refreshed here, on the background thread, before the player is handed to
                // onPostExecute.
                recordingPlayer.refreshInfo();
                return recordingPlayer;
            }
            default: {
                // Mode-agnostic path: the action runs on the background thread and the result is
                // always null.
                final Void[] params = (Void[])array;
                ((BackgroundAction)this.payload).run();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(final Object o) {
        final int mode = this.mode;
        final Object context = this.context;
        switch (mode) {
            case 0: {
                final TimeSpan timeSpan = (TimeSpan)o;
                super.onPostExecute(timeSpan);
                ((Preference)((ListAppender)context).preference).setSummary(FileNames.formatMillis(timeSpan.startMillis));
                return;
            }
            case 1: {
                final RecordingPlayer recordingPlayer = (RecordingPlayer)o;
                super.onPostExecute(recordingPlayer);
                final JustRecordedPanel panel = (JustRecordedPanel)context;
                final Context appContext = panel.appContext;
                // Any earlier cell is dismissed before the null check, so a failed load still
                // clears the previous cell.
                if (panel.cell != null) {
                    panel.dismissCell();
                }
                if (recordingPlayer != null) {
                    int theme;
                    if (ThemeUtils.isDarkTheme(appContext)) {
                        theme = R.style.AppThemeDark;
                    }
                    else {
                        theme = R.style.AppThemeLight;
                    }
                    // The theme must be set before View.inflate below, since inflation resolves
                    // styles from this themed context.
                    panel.themedContext.setTheme(theme);
                    recordingPlayer.setExpanded(true);
                    final RecordCellJustRecorded cell = (RecordCellJustRecorded)View.inflate(panel.themedContext, R.layout.cell_record_just_recorded, null);
                    cell.prepare();
                    final NamedFile handler = new NamedFile(this, cell, 25, false);
                    cell.closeButton = (AutoCloseButton)cell.findViewById(R.id.close_btn);
                    // The cell closes itself after 10000 ms; the runnable is kept in
                    // cell.autoCloseRunnable.
                    cell.closeButton.postDelayed(cell.autoCloseRunnable = new TargetRunnable(handler, 8), 10000L);
                    final AutoCloseButton closeButton = cell.closeButton;
                    final SimpleAction finishAction = new SimpleAction(4);
                    // Only one progress animator per button: it sweeps 0 to 360 linearly over the
                    // same 10000 ms as the auto-close delay and is stored so a later call does not
                    // start another.
                    if (closeButton.progressAnimator == null) {
                        final ValueAnimator animator;
                        (animator = ValueAnimator.ofInt(new int[] { 0, 360 })).setDuration(10000L);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new ProgressUpdateListener(closeButton, 0));
                        animator.addListener(new AnimationEndListener(closeButton, finishAction));
                        animator.start();
                        closeButton.progressAnimator = animator;
                    }
                    cell.closeButton.setOnClickListener(new ClickActionHandler(handler, 16));
                    cell.starButton = (ImageView)cell.findViewById(R.id.btn_star);
                    cell.starButton.setOnClickListener(new CellClickListener(cell, 0));
                    ((ImageView)cell.findViewById(R.id.btn_share)).setOnClickListener(new CellActionClickListener(cell, handler, 0));
                    ((ImageView)cell.findViewById(R.id.btn_open_app)).setOnClickListener(new CellActionClickListener(cell, handler, 1));
                    ((ImageView)cell.findViewById(R.id.btn_delete)).setOnClickListener(new CellActionClickListener(cell, handler, 2));
                    ((ImageView)cell.findViewById(R.id.btn_comment)).setOnClickListener(new CellClickListener(cell, 1));
                    cell.playPauseButton = (ImageView)cell.findViewById(R.id.play_pause);
                    cell.playPauseButton.setOnClickListener(new CellClickListener(cell, 2));
                    cell.seekBar = (SeekBarWithMarks)cell.findViewById(R.id.seek_bar);
                    cell.seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(cell, 0));
                    cell.expandPanel = cell.findViewById(R.id.expand_panel);
                    // The cell is bound only after its view fields and listeners are assigned,
                    // then added, reported to the panel and recorded as the current cell.
                    cell.bind(recordingPlayer, null, false);
                    panel.container.addView(cell, panel.layoutParams);
                    panel.onCellShown(cell);
                    panel.cell = cell;
                    // The flag is written only when a cell was actually shown.
                    new Preferences(appContext).write("justRecordedIsVisible", true);
                }
                return;
            }
            default: {
                // The Runnable in context is optional; a null context just ends the task.
                super.onPostExecute((Void)o);
                final Runnable runnable = (Runnable)context;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
