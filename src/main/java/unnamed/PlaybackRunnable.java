/*
 * One Runnable type with two behaviours chosen by kind. Kind 1 acts once; any other kind reposts
 * itself on the player's handler every 100 ms.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Kind 0: the playback tick, every 100 ms while playback is active: it shows the position in the
 * attached view and ends the active state once the player stops (paused or completed). Kind 1:
 * turns the speaker on again when the first request did not take.
 */
public final class PlaybackRunnable implements Runnable {
    public final RecordingPlayer player;
    public final int kind;

    public PlaybackRunnable(RecordingPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordingPlayer player = this.player;
        if (this.kind == 1) {
            ((AudioManager) player.context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
            return;
        }
        // Ends a stale tick: only the instance stored as progressRunnable keeps running. Replacing
        // or clearing that field stops the old loop without removing its callback, and a missing
        // handler stops it too.
        if (player.handler == null || player.progressRunnable != this) {
            return;
        }
        if (!player.isPlaying()) {
            player.setPlaybackActive(false);
            return;
        }
        BackupRequest holder = player.uiHolder;
        if (holder != null) {
            CallRecordView view = (CallRecordView) holder.view;
            player.refreshInfo();
            view.updateDuration();
            // Progress is position divided by duration: 30000 ms into 120000 ms gives 0.25. A zero
            // duration gives 0 instead of dividing by zero.
            view.setPlaybackProgress(player.duration > 0 ? player.getCurrentPosition() / (float) player.duration : 0);
        }
        // Rescheduling comes last, so a tick that returned early never posts again.
        player.handler.postDelayed(this, 100);
    }
}
