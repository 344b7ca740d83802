/*
 * follow must run first: it shows the progress dialog and starts observing the unique work named
 * migrationToDocuments, with the activity as lifecycle owner. Each update then either ends
 * everything, once StorageMigrationHelper.migrating is false, or rewrites the dialog message with
 * the latest progress status.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.puliyal.SquareCircle.R;

import java.util.List;

/** Tells the settings screen about a storage migration it started: shows its progress until it ends. */
public final class MigrationCallback implements Observer<List<WorkInfo>> {
    public AlertDialog dialog;
    public LiveData<List<WorkInfo>> work;

    public void follow(Context activity) {
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.title_migration)
                .setMessage(R.string.text_message_in_cleanup_now).show();
        work = WorkManager.getInstance(activity).getWorkInfosForUniqueWorkLiveData("migrationToDocuments");
        // The cast needs the context to be a LifecycleOwner, such as an AppCompat activity.
        work.observe((LifecycleOwner) activity, this);
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        if (!StorageMigrationHelper.migrating) {
            work.removeObserver(this);
            dialog.dismiss();
            return;
        }
        for (WorkInfo info : infos) {
            String status = info.getProgress().getString("migrationProgressStatus");
            if (status != null) {
                // The message is rebuilt from the base text each time, so a status of 3/10 shows
                // as that text, a space and 3/10; when several works have a status, the last one
                // wins.
                dialog.setMessage(dialog.getContext().getString(R.string.text_message_in_cleanup_now) + " " + status);
            }
        }
    }
}
