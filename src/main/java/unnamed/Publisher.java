package unnamed;

import android.content.Context;

/**
 * A request sent to the helper app; kind 9 asks it for a manual microphone recording.
 */
public final class Publisher {
    public final int kind;

    public Publisher(int kind) {
        this.kind = kind;
    }

    public void publish(Context context) {
        ExternalCall.sendToHelper(context, "com.galsatro.callrecorder.recordingMic", null);
    }
}
