/*
 * Runs a Task2 and takes a Runnable callback alongside it.
 */
package unnamed;

public interface TaskExecutor {

	void execute(Task2 task, Runnable callback);
}
