package unnamed;

import android.media.MediaPlayer;
import android.os.AsyncTask;

/**
 * Kind 2: prepares a MediaPlayer for an expanded recording off the main thread. The player is kept
 * only if the recording is still expanded when it is ready; the attached view then shows it.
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
            mediaPlayer.setDataSource(this.player.context, this.player.settings.getUri());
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
            return;
        }
        if (!player.expanded || player.mediaPlayer != null) {
            ExecutorHolder.executor.execute(new TaskRunnable2(mediaPlayer, 7));
            return;
        }
        player.mediaPlayer = mediaPlayer;
        BackupRequest holder = player.uiHolder;
        if (holder != null) {
            CallRecordView view = (CallRecordView) holder.view;
            view.setPlaybackState(player.isPlaying());
            view.refreshControls();
        }
    }
}
