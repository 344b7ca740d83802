/*
 * getAppSetIdInfo is a default that returns whatever task getTask gives.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Gives the app set ID info as a task.
 */
public interface AppSetIdSource {
    Task getTask();

    default Task getAppSetIdInfo() {
        return getTask();
    }
}
