/*
 * Process-wide overlay panel created lazily through getInstance. onCellShown adds the container to
 * the window manager once, as a bottom overlay. dismissCell removes the current cell, collapses
 * its recording, detaches the container if it is attached, and stores that the panel is hidden.
 * The attached flag keeps addView and removeView paired.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.components.RecordCellJustRecorded;
import com.puliyal.SquareCircle.R;

/**
 * The floating panel over the screen that shows the "just recorded" cell of the last recording
 * (one panel for the app). It is in the window only while it shows a cell.
 */
public final class JustRecordedPanel {
    public static JustRecordedPanel instance;

    public final Context appContext;
    public final ContextThemeWrapper themedContext;
    public final FrameLayout container;
    public final ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public RecordCellJustRecorded cell;
    public boolean attached;

    public JustRecordedPanel(Context context) {
        // The application context is kept so that the long-lived singleton does not hold an
        // activity.
        this.appContext = context.getApplicationContext();
        this.themedContext = new ContextThemeWrapper(this.appContext, R.style.AppThemeLight);
        this.container = new FrameLayout(this.themedContext);
    }

    /**
     * getInstance is synchronized so that concurrent first calls create only one panel; later
     * calls ignore their context.
     */
    public static synchronized JustRecordedPanel getInstance(Context context) {
        if (instance == null) {
            instance = new JustRecordedPanel(context);
        }
        return instance;
    }

    /** Puts the panel in the window once it holds a cell. */
    public void onCellShown(RecordCellJustRecorded cell) {
        // Adding a view that is already added throws, so a second show is skipped.
        if (this.attached) {
            return;
        }
        // From API 26 an overlay must use TYPE_APPLICATION_OVERLAY, while older versions use
        // TYPE_PHONE. FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind
        // it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        // The panel sits on the bottom edge, full width and as tall as its content.
        params.gravity = Gravity.BOTTOM;
        try {
            ((WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE)).addView(this.container, params);
            // The flag is set only after addView succeeds, so a failed add leaves it false and the
            // next call tries again.
            this.attached = true;
        } catch (RuntimeException e) {
            // No right to draw over other apps: the cell stays out of sight.
        }
    }

    /** Removes the cell and takes the panel out of the window. */
    public void dismissCell() {
        RecordCellJustRecorded cell = this.cell;
        this.cell = null;
        if (cell != null) {
            RecordingPlayer recording = cell.call;
            this.container.removeView(cell);
            if (recording != null) {
                recording.setExpanded(false);
            }
        }
        if (this.attached) {
            ((WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE)).removeView(this.container);
            this.attached = false;
        }
        // This is written on every call, even when no cell was shown.
        new Preferences(this.appContext).write("justRecordedIsVisible", false);
    }
}
