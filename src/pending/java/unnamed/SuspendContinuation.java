package unnamed;

public final class SuspendContinuation extends BaseContinuation {

  public int stateFlags;
  public final StateMachine machine;
  public Object result;


  public SuspendContinuation(StateMachine machine, BaseContinuation base) {
    super(base);
    this.machine = machine;
  }

  /**
   * Sets the top bit of stateFlags, keeping the lower bits, then re-enters the machine with this
   * continuation.
   */
  @Override
  public final Object invokeSuspend(Object arg) {
    this.result = arg;
    this.stateFlags |= Integer.MIN_VALUE;

    return this.machine.step(this);
  }
  
 public Coroutine savedRef; 
 public long savedLong;
}
