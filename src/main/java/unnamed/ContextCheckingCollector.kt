/*
 * Wraps a downstream collector and, on each emit, compares the emitting coroutine's Job with the
 * collecting one. A mismatch throws IllegalStateException before the value reaches downstream,
 * while two contexts without any Job compare equal and pass.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/** Passes values on after checking that they are emitted from the coroutine that collects the flow. */
class ContextCheckingCollector(@JvmField val downstream: ValueCollector, @JvmField val collectContext: CoroutineContext) : ValueCollector {
    private var emitContext: CoroutineContext? = null

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        check(context[Job] === collectContext[Job]) { "Flow invariant is violated: emission from another coroutine" }
        // Keeps the last emitting context until releaseIntercepted clears it.
        emitContext = context
        downstream.emit(value)
    }

    fun releaseIntercepted() {
        emitContext = null
    }
}
