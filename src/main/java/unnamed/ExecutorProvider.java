/*
 * Narrows create() to return a TaskExecutor, so callers get that type without a cast.
 */
package unnamed;

/**
 * A provider of a task executor.
 */
public interface ExecutorProvider extends SourceProvider {
    @Override
    TaskExecutor create();
}
