/*
 * Implementers add their own values into the given intent.
 */
package unnamed;

import android.content.Intent;

/** Puts its extras into an intent. */
public interface IntentExtrasWriter {
    void addIntentExtras(Intent intent);
}
