package unnamed;

public final class SuspendResultContinuation
  extends BaseContinuation
{
  public Object savedValue;
  public SavedState savedState;
  public Object result;
  public int label;
  public final MessageSerializer owner;
  
  public SuspendResultContinuation(MessageSerializer owner, BaseContinuation completion)
  {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.serialize(this);
  }
}
