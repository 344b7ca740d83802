/*
 * Runs when a helper recording has been imported: it ends the external work once no call is
 * active, then queues the saved path for InternalRecordingWork and runs that work's action 11.
 */
package unnamed;

import android.content.Context;

import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;

/**
 * Receives the path of an imported helper recording (null when it was discarded) and shows it as
 * just recorded. With no call going on any more, the work is done (SwitchRunnable kind 18).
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
        final ExternalRecordingWork work = (ExternalRecordingWork) this.receiver.target;
        // Checked before the null test, so a discarded recording still lets the work end when no
        // call remains.
        if (work.activeCall == null) {
            work.handler.post(new SwitchRunnable(this.receiver, 18));
        }
        if (path == null) {
            return;
        }
        // recordings is a static list shared with InternalRecordingWork, so the add holds that
        // list's lock.
        synchronized (InternalRecordingWork.recordings) {
            InternalRecordingWork.recordings.add((String) path);
        }
        InternalRecordingWork.execute(this.context, new WorkAction(11));
    }
}
