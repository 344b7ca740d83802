/*
 * A coroutine dispatcher that calls itself Dispatchers.Unconfined and throws
 * UnsupportedOperationException on every dispatch call, so continuations cannot be queued through
 * it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs each continuation in the thread that resumes it, so it never dispatches.
 */
public final class UnconfinedDispatcher extends BaseCoroutineDispatcher {

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        throw new UnsupportedOperationException("The unconfined dispatcher does not dispatch: isDispatchNeeded is false.");
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
