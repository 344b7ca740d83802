/*
 * One call event that writes its own extras into the intent sent to the recorder.
 */
package unnamed;

import android.content.Intent;

/** Adds the extras of one call event ("event", "type", "callee"...) to an intent for the recorder. */
public interface CallEventAction {
    void putExtras(Intent intent);
}
