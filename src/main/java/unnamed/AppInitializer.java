/*
 * Static entry point that only hands the context to TutorialConfig.init.
 */
package unnamed;

import android.content.Context;

/**
 * Set-up done once per process before the first tutorial screen: the remote config the tutorials
 * read.
 */
public final class AppInitializer {

    public static void init(Context context) {
        TutorialConfig.init(context);
    }
}
