/*
 * Wraps a continuation so that every resume goes through the dispatcher's check. If dispatch is
 * needed, the resume is posted as a task to the dispatcher; otherwise it runs at once on the
 * calling thread. The context is always that of the wrapped continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes the wrapped continuation through its dispatcher, or in place when no dispatch is needed.
 */
public final class DispatchedContinuation implements Continuation {
    public final BaseCoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public DispatchedContinuation(BaseCoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = this.continuation.getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            // The lambda captures result, so the posted task resumes with the same value even
            // though this call returns first.
            this.dispatcher.dispatch(context, () -> this.continuation.resumeWith(result));
        } else {
            this.continuation.resumeWith(result);
        }
    }
}
