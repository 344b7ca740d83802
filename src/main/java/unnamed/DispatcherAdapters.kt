/*
 * Converts an Executor with kotlinx's asCoroutineDispatcher; coroutines dispatched there run on
 * that executor's threads.
 */
package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** Coroutine dispatchers over executors. */
object DispatcherAdapters {
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
