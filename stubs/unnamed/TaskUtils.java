// Stand-in for Google Play services' Tasks helpers (play-services-tasks): finished tasks and a task
// that finishes when all of a list have.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    @SuppressWarnings("rawtypes")
    public static Task forException(Exception e) {
        Task task = new Task<>();
        task.setException(e);
        return task;
    }

    /** Succeeds with null once every task has finished, or fails with the first failure seen. */
    public static Task<Void> whenAll(List<Task<?>> tasks) {
        Task<Void> all = new Task<>();
        if (tasks.isEmpty()) {
            all.setResult(null);
            return all;
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        for (Task<?> task : tasks) {
            task.addOnCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    for (Task<?> t : tasks) {
                        if (!t.isSuccessful()) {
                            // Passes on the first failed task's own exception in list order; Play
                            // services' Tasks.whenAll fails with an ExecutionException counting
                            // the failures.
                            all.setException(t.getException());
                            return;
                        }
                    }
                    all.setResult(null);
                }
            });
        }
        return all;
    }
}
