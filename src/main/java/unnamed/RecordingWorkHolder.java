/*
 * A mutable slot for the current call's InternalRecordingWork, null until one is set.
 */
package unnamed;

import com.galsatro.callrecorder.service.InternalRecordingWork;

/**
 * Refers to the recording work of the current phone call, if any.
 */
public final class RecordingWorkHolder {
    public InternalRecordingWork work;
}
