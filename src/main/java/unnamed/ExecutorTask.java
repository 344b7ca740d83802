/*
 * Singly linked node pairing a Runnable with the Executor to run it; EMPTY holds neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {

	public final static ExecutorTask EMPTY = new ExecutorTask();

	public final Runnable task;
	public final Executor executor;
	public ExecutorTask next;

	public ExecutorTask() {
		this.task = null;
		this.executor = null;
	}

	public ExecutorTask(Runnable task, Executor executor) {
		this.task = task;
		this.executor = executor;
	}
}
