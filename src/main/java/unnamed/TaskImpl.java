package unnamed;

import com.google.android.gms.tasks.Task;

/** A task completed by its creator. */
public class TaskImpl<T> extends Task<T> {
}
