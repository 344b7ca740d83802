/*
 * Binds one just-recorded call to a compact card. The CallRecordView base drives the card through
 * the overridden hooks. These hooks map the call's star state, timelapse marks, playback progress
 * and play state onto the star button, seek bar, expand panel and play/pause button. prepare must
 * run before any binding. refreshControls, setPlaybackControlsVisible, setPlaybackProgress and
 * setPlaybackState use their views with no null check; only setStarred tolerates a missing view.
 */
package com.galsatro.callrecorder.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.puliyal.SquareCircle.R;

import unnamed.CallRecordView;

/**
 * The card shown over the screen right after a call was recorded. RecordingLoadTask wires its
 * buttons; it closes by itself when closeButton's countdown ends (autoCloseRunnable).
 */
public class RecordCellJustRecorded extends CallRecordView {
    public AutoCloseButton closeButton;
    /**
     * Kept here so the countdown's closing work can be reached by others; this class itself never
     * assigns or runs it.
     */
    public Runnable autoCloseRunnable;
    public ImageView starButton;
    public ImageView playPauseButton;
    public SeekBarWithMarks seekBar;
    public View expandPanel;

    public RecordCellJustRecorded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the row views; runs once, before bind. */
    public void prepare() {
        bindViews();
    }

    @Override
    public void setStarred(boolean starred) {
        if (starButton != null) {
            starButton.setImageResource(starred ? R.drawable.ic_star_cell : R.drawable.ic_star_border_cell);
        }
    }

    @Override
    public void refreshControls() {
        // Each ratio is a fraction of the recording length, which SeekBarWithMarks draws as a
        // tick; call is read without a null check, so a call must be bound first.
        seekBar.setMarks(call.getTimelapseRatios());
    }

    @Override
    public void setPlaybackControlsVisible(boolean visible) {
        expandPanel.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPlaybackProgress(float progress) {
        // Scales a 0 to 1 fraction onto the bar's integer range: with a max of 1000, progress 0.25
        // gives 250; the cast truncates, so 0.9999 gives 999.
        seekBar.setProgress((int) (progress * seekBar.getMax()));
    }

    @Override
    public boolean isPlaying() {
        // Unlike the other hooks, this one accepts a missing call and then reports not playing.
        return call != null && call.isPlaying();
    }

    @Override
    public void setPlaybackState(boolean playing) {
        playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /** The card plays at the speed saved for the record type; it has no speed button. */
    @Override
    public void applyOutputSpeed(String speed) {
        // The speed argument is ignored; call.applySpeed alone decides the rate.
        call.applySpeed();
    }

    /** The card always routes automatically. */
    @Override
    public int getOutputMode() {
        return 0;
    }
}
