/*
 * Keeps the context and the URL until run, which hands both to MimeTypes.openUrl on whichever
 * thread runs it.
 */
package unnamed;

import android.content.Context;

/**
 * Opens a web page, e.g. the helper app's instructions.
 */
public final class OpenUrlAction implements Runnable {
    public final Context context;
    public final String url;

    public OpenUrlAction(Context context, String url, int kind) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        MimeTypes.openUrl(this.context, this.url);
    }
}
