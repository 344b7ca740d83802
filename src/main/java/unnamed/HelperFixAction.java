/*
 * Launches the helper app's launcher activity from any context by asking the package manager for
 * the helper's launch intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the external helper app so it can answer (kind 1) or fix its issues (kind 2).
 */
public final class HelperFixAction implements Runnable {
    public final Context context;
    public final int kind;

    public HelperFixAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case run does nothing.
        Intent intent = this.context.getPackageManager().getLaunchIntentForPackage("com.example.SquareCircle.helper");
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
            // is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        }
    }
}
