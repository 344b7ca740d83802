/*
 * Exposes CancellableContinuationImpl's constructor with its arguments swapped: the resume mode
 * first, then the delegate continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/** A cancellable continuation (kotlinx's CancellableContinuationImpl) in the given resume mode. */
public final class ContinuationCallback extends CancellableContinuationImpl {
    public ContinuationCallback(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
