package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Starts blocks in the caller's thread, without dispatch. */
object CoroutineStarters {
    /** Runs block until it first suspends: its result, or COROUTINE_SUSPENDED, and then scope gets the result. */
    @JvmStatic
    fun startUndispatchedOrReturn(scope: FlowScopeCoroutine, receiver: CoroutineScope, block: CombineBlock): Any? =
        (suspend { block.invoke(receiver) }).startCoroutineUninterceptedOrReturn(scope)
}
