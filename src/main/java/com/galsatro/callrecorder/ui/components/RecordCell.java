/*
 * One recording row that can open into a player. create inflates the layout and wires every
 * control, working on the inherited call through the handler that is passed in. The route and
 * speed buttons cycle through fixed sets kept in the cell. refreshControls and setPlaybackProgress
 * copy the player's position to the seek bar and the menu handler, and opening the panel makes
 * this call the store's current player.
 */
package com.galsatro.callrecorder.ui.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.CallRecordView;
import unnamed.CallRecordingActionHandler;
import unnamed.ClickActionHandler;
import unnamed.RecordMenuHandler;
import unnamed.ExpandToggle;
import unnamed.RecordingStore;
import unnamed.SeekBarChangeHandler;

/**
 * Row of one recording in the list and in the map's panel. Open, it shows the playback controls:
 * play/pause, the seek bar with the marks, the audio route and the speed.
 */
public class RecordCell extends CallRecordView {
    /** Measured height of a closed cell, -1 until measured. */
    public static int cellHeight = -1;
    /** Playback speeds in the order the speed button steps through. */
    public static final String[] SPEEDS = {"1.0", "1.25", "1.5", "2.0", "0.75"};

    public CallRecordingActionHandler actionHandler;
    public RecordMenuHandler actions;
    public RecordingStore recordingStore;
    public ExpandToggle expandToggle;
    public ImageView menuButton;
    public ImageView starView;
    public ImageView playPauseButton;
    public ImageView routeButton;
    public TextView speedButton;
    public SeekBarWithMarks seekBar;
    public View expandPanel;
    /** 0 auto, 1 speaker, 2 earpiece, 3 Bluetooth. */
    public int outputMode = 0;
    public String outputSpeed = SPEEDS[0];

    public RecordCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RecordCell create(Activity activity, CallRecordingActionHandler handler) {
        // The cast requires the root of cell_record to be a RecordCell.
        RecordCell cell = (RecordCell) View.inflate(activity, R.layout.cell_record, null);
        cell.actionHandler = handler;
        cell.actions = new RecordMenuHandler(activity, handler);
        // The superclass bindViews runs before this class looks up its own controls.
        cell.bindViews();
        cell.menuButton = cell.findViewById(R.id.menu_button);
        cell.menuButton.setOnClickListener(new ClickActionHandler(cell, 14));
        cell.starView = cell.findViewById(R.id.star_icon);
        cell.expandPanel = cell.findViewById(R.id.expand_panel);
        cell.playPauseButton = cell.findViewById(R.id.play_pause);
        // cell.call is read at click time, so the listener follows whichever call the cell is
        // bound to later.
        cell.playPauseButton.setOnClickListener(v -> cell.actionHandler.onRecordingPlaying(cell.call));
        cell.seekBar = cell.findViewById(R.id.seek_bar);
        cell.routeButton = cell.findViewById(R.id.btn_route);
        cell.routeButton.setOnClickListener(v -> {
            // Cycles 0, 1, 2, 3, then back to 0, and then asks the call to apply routing.
            cell.outputMode = (cell.outputMode + 1) % 4;
            cell.call.applyAudioRouting();
        });
        cell.speedButton = cell.findViewById(R.id.btn_speed);
        cell.speedButton.setOnClickListener(v -> {
            // Finds the current speed and takes the next one, wrapping around: "2.0" gives "0.75"
            // and "0.75" gives "1.0". An unknown value leaves next at 0, which is "1.0".
            int next = 0;
            for (int i = 0; i < SPEEDS.length; i++) {
                if (SPEEDS[i].equals(cell.outputSpeed)) {
                    next = (i + 1) % SPEEDS.length;
                }
            }
            // Both are called with the same value: setOutputSpeed from the superclass, then
            // applyOutputSpeed, which updates the field and the label.
            cell.setOutputSpeed(SPEEDS[next]);
            cell.applyOutputSpeed(SPEEDS[next]);
        });
        return cell;
    }

    @Override
    public void setStarred(boolean starred) {
        starView.setVisibility(starred ? VISIBLE : GONE);
    }

    @Override
    public void refreshControls() {
        // The marks are ratios along the recording and are reset on every refresh. The position is
        // also given to the menu handler, so its actions use the current playback point.
        seekBar.setMarks(call.getTimelapseRatios());
        actions.currentPosition = call.getCurrentPosition();
    }

    @Override
    public void setPlaybackControlsVisible(boolean visible) {
        expandPanel.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // Only when opening: the store's player becomes this call, and the seek bar gets a
            // fresh SeekBarChangeHandler with code 1. Closing leaves both as they were.
            recordingStore.player = call;
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(recordingStore, 1));
        }
    }

    @Override
    public void setPlaybackProgress(float progress) {
        // progress is a fraction scaled to the bar's max and truncated by the cast: 0.25 with a
        // max of 1000 gives 250.
        seekBar.setProgress((int) (progress * seekBar.getMax()));
        actions.currentPosition = call.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        // Returns false for an unbound cell instead of failing on a null call.
        return call != null && call.isPlaying();
    }

    @Override
    public void setPlaybackState(boolean playing) {
        playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    @Override
    public void applyOutputSpeed(String speed) {
        // null falls back to "1.0", so the label always reads like "1.25x".
        outputSpeed = speed != null ? speed : SPEEDS[0];
        speedButton.setText(outputSpeed + "x");
    }

    @Override
    public int getOutputMode() {
        return outputMode;
    }
}
