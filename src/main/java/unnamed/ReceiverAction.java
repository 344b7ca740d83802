/*
 * Checks the external work's active call when the helper reports that the call began, and starts
 * recording it when the work's state for it allows.
 */
package unnamed;

import com.galsatro.callrecorder.service.external.ExternalRecordingWork;

/**
 * Kind 18: the helper reported that the phone call began; the call's recording starts if it is
 * to be recorded and the call is still the current one.
 */
public final class ReceiverAction implements Runnable {
    public final MultiEventReceiver receiver;
    public final int kind;

    public ReceiverAction(MultiEventReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        final ExternalRecordingWork work = (ExternalRecordingWork) this.receiver.target;
        final ExternalCall call = work.activeCall;
        // A missing call, a call already recording, or a computeState result other than 1 leaves
        // everything as it is, so a repeated report does not start the call twice.
        if (call != null && !call.recording && work.computeState(call) == 1) {
            call.start();
        }
    }
}
