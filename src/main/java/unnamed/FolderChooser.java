/*
 * When run, starts the system's document-tree picker for a result from the held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Asks the user for the folder to move the recordings to (a SAF tree); the answer comes back to
 * the activity with request code 5054.
 */
public final class FolderChooser implements Runnable {
    public final Activity activity;

    public FolderChooser(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity's onActivityResult must check for 5054 to receive the chosen tree URI.
        this.activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 5054);
    }
}
