/*
 * Resumes a StateMachine. invokeSuspend stores the resumed value in result, sets the top bit of
 * stateFlags, and passes itself to step, whose return value it hands back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

  public int stateFlags;
  public final StateMachine machine;
  public Object result;


  public SuspendContinuation(StateMachine machine, Continuation base) {
    super(base);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object arg) {
    this.result = arg;
    this.stateFlags |= Integer.MIN_VALUE;

    return this.machine.step(this);
  }
  
 public Coroutine savedRef; 
 public long savedLong;
}
