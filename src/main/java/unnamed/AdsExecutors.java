/*
 * Gives Mobile Ads code the two shared ExecutorHolder executors under its own names; no new
 * executors are made.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The Mobile Ads background and worker executors. */
public final class AdsExecutors {
    public static final Executor background = ExecutorHolder.backgroundExecutor;
    public static final Executor worker = ExecutorHolder.executor;
}
