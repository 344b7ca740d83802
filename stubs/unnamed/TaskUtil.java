// Stand-in for Play Core's Tasks helper: a task that has already failed.
package unnamed;

public final class TaskUtil {
    public static PendingTask failed(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }
}
