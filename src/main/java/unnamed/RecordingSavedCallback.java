package unnamed;

import android.content.Context;

import com.galsatro.callrecorder.service.InternalRecordingWork;

/**
 * Receives the path of an imported helper recording (null when it was discarded) and shows it as
 * just recorded.
 */
public final class RecordingSavedCallback {
    public final MultiEventReceiver receiver;
    public final Context context;
    public final long timestamp;

    public RecordingSavedCallback(MultiEventReceiver receiver, Context context, long timestamp) {
        this.receiver = receiver;
        this.context = context;
        this.timestamp = timestamp;
    }

    public void accept(Object path) {
        if (path == null) {
            return;
        }
        synchronized (InternalRecordingWork.recordings) {
            InternalRecordingWork.recordings.add((String) path);
        }
        InternalRecordingWork.execute(this.context, new WorkAction(11));
    }
}
