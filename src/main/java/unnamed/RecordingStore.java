/*
 * One per screen: togglePlayback pauses the previous recording before switching to another, and
 * onRouteChanged re-routes the playing recording when the headset or Bluetooth state changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Playback state shared by the cells of one screen: the recording being played, and the headset
 * and Bluetooth state its audio route depends on.
 */
public final class RecordingStore {
    /** Measured height of an open playback panel, -1 until measured. */
    public static int expandHeight = -1;

    public final Context context;
    public final ExpandToggle expandToggle;
    /** Registered while the screen is started, for HEADSET_PLUG and Bluetooth connection changes. */
    public final MultiEventReceiver receiver;
    public boolean wiredHeadset = false;
    public boolean bluetoothHeadset = false;
    public RecordingPlayer player;

    public RecordingStore(Activity activity, ExpandToggle expandToggle) {
        this.context = activity;
        this.expandToggle = expandToggle;
        this.receiver = new MultiEventReceiver(this, 8);
    }

    /** A change, or force, re-routes the recording being played. */
    public void onRouteChanged(boolean wired, boolean bluetooth, boolean force) {
        // Both flags are stored even while nothing plays; going from wired false to true while the
        // player is playing re-routes it, while the same values again do nothing unless force is
        // set.
        boolean changed = wired != wiredHeadset || bluetooth != bluetoothHeadset;
        wiredHeadset = wired;
        bluetoothHeadset = bluetooth;
        if ((changed || force) && player != null && player.isPlaying()) {
            player.applyAudioRouting();
        }
    }

    /** Plays or pauses the recording; another one playing is paused first. */
    public void togglePlayback(RecordingPlayer recording) {
        // Toggling the recording already held only pauses or resumes that one; a different
        // recording first pauses the old one if it is playing.
        if (player != null && player != recording) {
            pause();
        }
        player = recording;
        recording.togglePlayPause();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.togglePlayPause();
        }
    }
}
