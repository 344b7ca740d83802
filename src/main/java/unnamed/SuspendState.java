/*
 * Keeps the request, session, response and label state for a ContinuationRunner call that
 * suspends, as a Kotlin ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public ContinuationRunner instance;
    public final ContinuationRunner machine;
    public PipelineRequest request;
    public PipelineSession session;
    public PipelineResponse response;
    public Object result;
    public Object resumeValue;
    public int labelBits;

    public SuspendState(ContinuationRunner machine, Continuation completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume the value is saved and the sign bit of labelBits set before run is re-entered
        // with a null request and this object as its continuation.
        resumeValue = result;
        labelBits |= Integer.MIN_VALUE;

        return this.machine.run(null, this);
    }
}
