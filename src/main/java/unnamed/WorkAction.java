/*
 * A Runnable that branches on kind. Kind 1 starts recording the external work's active call when
 * that call is not already recording and computeState returns 1. Any other kind takes the newest
 * path from the shared recordings list, has the recordings screen refresh, and loads that
 * recording into the just-recorded panel on the thread pool.
 */
package unnamed;

import android.content.Context;

import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;

/**
 * Steps of the recording works, run on the main thread. Kind 1 starts the recording of the
 * external work's current call (the delayed auto start); kind 11 shows the latest just-recorded
 * recording in the floating panel and has the recordings screen rescan.
 */
public final class WorkAction implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Neither constructor sets this field. The panel branch passes it to
     * JustRecordedPanel.getInstance.
     */
    public Context context;

    public WorkAction(int kind) {
        this(null, kind);
    }

    public WorkAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            final ExternalRecordingWork work = (ExternalRecordingWork) this.target;
            final ExternalCall call = work.activeCall;
            if (call != null && !call.recording && work.computeState(call) == 1) {
                call.start();
            }
            return;
        }
        final String path;
        // Locks the shared list so the size and the last element are read together. An empty list
        // ends the run without touching the panel.
        synchronized (InternalRecordingWork.recordings) {
            if (InternalRecordingWork.recordings.isEmpty()) {
                return;
            }
            path = InternalRecordingWork.recordings.get(InternalRecordingWork.recordings.size() - 1);
        }
        final JustRecordedPanel panel = JustRecordedPanel.getInstance(this.context);
        // A new file: the recordings screen rescans the storage.
        new TargetRunnable(new RecordsRefresher(panel.container), 9).run();
        new RecordingLoadTask(panel, path).executeOnExecutor(ExecutorHolder.threadPool, new Void[0]);
    }
}
