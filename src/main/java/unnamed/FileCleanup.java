/*
 * Broadcasts a delete request for one recording's file name straight to the helper app's receiver.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 0 asks the helper app to delete its copy of a recording (by file name) once it has been
 * imported or discarded.
 */
public final class FileCleanup implements Runnable {
    public final Context context;
    public final String filename;
    public final int kind;

    public FileCleanup(Context context, String filename, int kind) {
        this.context = context;
        this.filename = filename;
        this.kind = kind;
    }

    @Override
    public void run() {
        final Intent intent = new Intent("com.galsatro.callrecorder.recordingDelete");
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the helper even while it is in
        // the stopped state, and FLAG_RECEIVER_FOREGROUND runs the receiver at foreground
        // priority.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES | Intent.FLAG_RECEIVER_FOREGROUND);
        // An explicit component sends it to that one receiver, so no other app gets the file name.
        intent.setComponent(new ComponentName(ExternalCall.HELPER_PACKAGE, ExternalCall.HELPER_RECEIVER));
        intent.putExtra("filename", this.filename);
        this.context.sendBroadcast(intent);
    }
}
