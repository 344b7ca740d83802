/*
 * Lets one collect call serve four flow shapes, chosen by the integer passed with the source.
 * Types 0 and 1 wrap the downstream collector in a ForwardingCollector with that mode and collect
 * a SharedValueFlow. Type 2 runs a suspend block against a context-checking collector. Any other
 * value combines an array of flows inside its own scope. The runtime type of source must match
 * type; otherwise the cast inside collect throws ClassCastException.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollectorWrapper(@JvmField val source: Any?, @JvmField val type: Int) : ValueFlow {
    override suspend fun collect(collector: ValueCollector) {
        when (type) {
            0 -> {
                // Types 0 and 1 differ only in the mode number handed to ForwardingCollector; the
                // upstream flow is collected the same way.
                val body = this.source as SharedValueFlow
                val forwarder = ForwardingCollector(collector, 0)
                body.collect(forwarder)
            }
            1 -> {
                val body = this.source as SharedValueFlow
                val forwarder = ForwardingCollector(collector, 1)
                body.collect(forwarder)
            }
            2 -> {
                // The checked collector is built with the context of the coroutine that called
                // collect, so it is tied to the collecting coroutine.
                val checkedCollector = ContextCheckingCollector(collector, coroutineContext)
                try {
                    val body = this.source as suspend (ContextCheckingCollector) -> Any?
                    body.invoke(checkedCollector)
                } finally {
                    // This runs in finally, so it happens whether the block returns, throws or is
                    // cancelled.
                    checkedCollector.releaseIntercepted()
                }
            }
            else -> {
                val sources = this.source as Array<ValueFlow>
                val arrayFactory = ArrayFactory(sources, 0)
                val transform = CombineTransform(3, null)
                val body = CombineBlock(sources, arrayFactory, transform, collector, null)
                // Runs the combining block in its own scope, returning early when it suspends.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = FlowScopeCoroutine(continuation, continuation.context)
                    // When the block suspends, this returns COROUTINE_SUSPENDED; handing that
                    // marker back suspends collect until the scope resumes the continuation.
                    // Otherwise Unit returns at once.
                    val result = CoroutineStarters.startUndispatchedOrReturn(scope, scope, body)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}
