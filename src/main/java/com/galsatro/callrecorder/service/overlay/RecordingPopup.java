/*
 * A floating window with one toggle, drawn over other apps while a call is recorded. create builds
 * it and attaches the RecordingController that the toggle's click handler works on. show adds it
 * to the WindowManager once, and the attached flag tells the owner whether it is in the window, so
 * the owner removes it only then. notifyAutoRecordChanged is a separate static helper that shows a
 * short toast naming the callee.
 */
package com.galsatro.callrecorder.service.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

import unnamed.ClickActionHandler;
import unnamed.RecordingController;

/**
 * The small popup shown over the calling app during a call the helper records: its toggle pauses
 * and resumes the recording (ClickActionHandler kind 18).
 */
public final class RecordingPopup extends LinearLayout {
    /**
     * True from show until the owner removes the view; the owner clears it after removeView.
     */
    public boolean attached = false;
    public RecordingController recorder;
    public final ToggleButton pauseToggle;

    public RecordingPopup(Context context) {
        super(context);
        this.pauseToggle = new ToggleButton(context);
        // Starts checked; a ToggleButton flips its checked state on each tap before the click
        // listener runs.
        this.pauseToggle.setChecked(true);
        this.pauseToggle.setOnClickListener(new ClickActionHandler(this, 18));
        addView(this.pauseToggle);
    }

    public static RecordingPopup create(Context context, Preferences preferences, RecordingController recorder) {
        final RecordingPopup popup = new RecordingPopup(context);
        popup.recorder = recorder;
        return popup;
    }

    /** Adds the popup over other apps, at the right edge. */
    public void show() {
        // Adding the same view twice is rejected by WindowManager, so a second show does nothing.
        if (this.attached) {
            return;
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this, params);
        this.attached = true;
    }

    /** Tells that callee's calls are now recorded automatically (enable) or not. */
    public static void notifyAutoRecordChanged(Context context, String callee, boolean enable) {
        // callee fills the format string of the chosen message.
        Toast.makeText(context, context.getString(enable ? R.string.text_autorecord_enabled_fmt
                : R.string.text_autorecord_disabled_fmt, callee), Toast.LENGTH_SHORT).show();
    }
}
