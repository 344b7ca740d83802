package unnamed;

import com.google.android.gms.tasks.Task;

/** A task of the installations service. */
public class Task3<T> extends Task<T> {
}
