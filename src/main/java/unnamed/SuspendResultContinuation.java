/*
 * Continuation for MessageSerializer's suspending serialize call: it keeps the values serialize
 * needs across suspension, and invokeSuspend re-enters serialize with itself once a result
 * arrives.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation
  extends ContinuationImpl
{
  public Object savedValue;
  public SavedState savedState;
  public Object result;
  public int label;
  public final MessageSerializer owner;
  
  public SuspendResultContinuation(MessageSerializer owner, Continuation completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // Setting the sign bit of label marks this call as a resumption, so serialize reuses this
    // continuation and its saved state instead of starting over.
    this.label |= Integer.MIN_VALUE;
    return this.owner.serialize(this);
  }
}
