package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Kind 0 opens the app's store page, in the store app when there is one, else in the browser.
 */
public final class RateAppAction implements Runnable {
    public final Context context;
    public final int kind;

    public RateAppAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        final String packageName = this.context.getPackageName();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // The context need not be an activity, and starting an activity from any other kind of
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MimeTypes.openUrl(this.context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
