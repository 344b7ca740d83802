package unnamed;

import com.google.android.gms.tasks.Task;

/** A task of the installations service. */
public class InstallationsTask<T> extends Task<T> {
}
