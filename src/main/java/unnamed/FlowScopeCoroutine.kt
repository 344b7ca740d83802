/*
 * Ties a scope's Job to a suspended caller. On resume, the job completes on success or is
 * cancelled on failure, and only then does the caller resume with the same result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The scope a combine runs in: its children belong to it, and its end resumes the caller. */
class FlowScopeCoroutine(@JvmField val caller: Continuation<Unit>, parentContext: CoroutineContext) : Continuation<Unit>, CoroutineScope {
    /**
     * A child of the parent's Job, so cancelling the parent also cancels this scope.
     */
    @JvmField val job = Job(parentContext[Job])
    override val coroutineContext: CoroutineContext = parentContext + job
    override val context: CoroutineContext get() = caller.context

    override fun resumeWith(result: Result<Unit>) {
        if (result.isSuccess) job.complete() else job.cancel()
        caller.resumeWith(result)
    }
}
