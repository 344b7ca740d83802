package unnamed;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Holder host;

    public MediaCompletionListener(Holder host) {
        this.host = host;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        // host.value must hold a RecordingPlayer, or the cast fails on completion.
        RecordingPlayer recording = (RecordingPlayer) host.value;
        recording.setPlaybackActive(recording.isPlaying());
    }
}
