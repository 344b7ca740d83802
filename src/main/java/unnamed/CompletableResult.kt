/*
 * Wraps one CompletableDeferred that is completed once; currentState reports Unit after
 * completion, whatever value was given.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A result completed once; until then its state is IncompleteState. */
class CompletableResult {
    @JvmField
    val deferred = CompletableDeferred<Any?>()

    fun currentState(): Any? = if (deferred.isCompleted) Unit else IncompleteState

    fun completeWith(value: Any?) {
        deferred.complete(value)
    }
}
