/*
 * Loads a recording's properties through RecordPropertiesHelper, using a context taken from
 * whichever owner created it.
 */
package unnamed;

import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;

/**
 * Properties loader of the recordings a RecordingManager (owner, kind 18) or a RecordingLoadTask
 * (kind 12, for the "just recorded" cell) creates.
 */
public final class RecordingCallback implements RecordPropertiesLoader {
    public final Object owner;
    public final int kind;

    public RecordingCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public RecordProperties loadProperties(String path) {
        // Kind 12 reads the panel's application context through the RecordingLoadTask; every other
        // kind treats owner as a RecordingManager and uses its activity.
        if (kind == 12) {
            return RecordPropertiesHelper.read(((JustRecordedPanel) ((RecordingLoadTask) owner).context).appContext, path);
        }
        return RecordPropertiesHelper.read(((RecordingManager) owner).activity, path);
    }
}
