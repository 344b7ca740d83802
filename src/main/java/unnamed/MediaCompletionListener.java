package unnamed;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Ref;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Ref.ObjectRef host;

    public MediaCompletionListener(Ref.ObjectRef host) {
        this.host = host;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        // host.element must hold a RecordingPlayer, or the cast fails on completion.
        RecordingPlayer recording = (RecordingPlayer) host.element;
        recording.setPlaybackActive(recording.isPlaying());
    }
}
