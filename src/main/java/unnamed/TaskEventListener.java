/*
 * Callback interface: onTaskEvent receives each event that a running task reports.
 */
package unnamed;

/** Hears the events of a running task. */
public interface TaskEventListener {
    void onTaskEvent(TaskEvent event);
}
