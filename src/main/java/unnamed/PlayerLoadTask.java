/*
 * prepare runs in doInBackground, and onPostExecute hands the result over on the main thread.
 * There it is checked against the player's expanded flag and its current mediaPlayer. A prepared
 * player that arrives too late, or after another one, is passed to the executor as a kind 7 task
 * instead of being kept.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import kotlin.jvm.internal.Ref;

/**
 * Kind 2: prepares a MediaPlayer for an expanded recording off the main thread. The player is kept
 * only if the recording is still expanded when it is ready; the attached view then shows it, and
 * its end is heard by a MediaCompletionListener. A file that cannot be played is reported.
 */
public final class PlayerLoadTask extends AsyncTask<Void, Void, MediaPlayer> {
    public final RecordingPlayer player;
    public final int kind;

    public PlayerLoadTask(RecordingPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    protected MediaPlayer doInBackground(Void... params) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // prepare blocks until the source is ready, which is why it runs off the main thread.
            // Any failure releases the half-built player, and null signals the failure.
            mediaPlayer.setDataSource(this.player.context, this.player.file.getUri());
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (Exception e) {
            mediaPlayer.release();
            return null;
        }
    }

    @Override
    protected void onPostExecute(MediaPlayer mediaPlayer) {
        RecordingPlayer player = this.player;
        if (mediaPlayer == null) {
            // The error dialog needs an Activity context and is skipped when the recording was
            // collapsed in the meantime.
            if (player.expanded && player.context instanceof Activity) {
                new DispatchAdapter(player.context, null, 0, false).showPlaybackError();
            }
            return;
        }
        // Covers a collapse during loading and a second load that finished first. The surplus
        // player goes to the executor as a kind 7 task and is not attached.
        if (!player.expanded || player.mediaPlayer != null) {
            ExecutorHolder.executor.execute(new TargetRunnable(mediaPlayer, 7));
            return;
        }
        player.mediaPlayer = mediaPlayer;
        // The completion listener reaches the player through a mutable Ref holder, not through a
        // direct reference.
        Ref.ObjectRef host = new Ref.ObjectRef();
        host.element = player;
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(host));
        BackupRequest holder = player.uiHolder;
        if (holder != null) {
            CallRecordView view = (CallRecordView) holder.view;
            // The bound view is updated only when one is attached; the player is kept either way.
            view.setPlaybackState(player.isPlaying());
            view.refreshControls();
        }
    }
}
