/*
 * Single callback that receives an intent to act on.
 */
package unnamed;

import android.content.Intent;

/** Handles a received broadcast. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
