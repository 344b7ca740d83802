/*
 * Frees the media players held by a set of recordings by handing each one to a kind 7
 * TargetRunnable.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Kind 7: releases the media players the recordings still hold, so their files are free (before a
 * delete).
 */
public final class BatchRunnable implements Runnable {
    public final RecordingPlayer[] players;
    public final int kind;
    public final Context context;

    public BatchRunnable(RecordingPlayer[] players, int kind, Context context) {
        this.players = players;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        for (RecordingPlayer player : this.players) {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                // The field is cleared before the release, so the recording no longer refers to a
                // player being released; recordings without a player are skipped.
                player.mediaPlayer = null;
                // Runs synchronously on the calling thread.
                new TargetRunnable(mediaPlayer, 7).run();
            }
        }
    }
}
