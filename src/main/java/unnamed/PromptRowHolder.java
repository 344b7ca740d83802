/*
 * promptConfig starts null and is typed Object, so whoever sets it decides what it holds.
 */
package unnamed;

import android.content.Context;

/** A row that shows the helper app's state; its click opens the helper-state dialog. */
public final class PromptRowHolder {
    public final Context context;
    public Object promptConfig;

    public PromptRowHolder(Context context) {
        this.context = context;
    }
}
