package unnamed;

public final class SuspendState extends BaseContinuation {
    public es2 instance;
    public final es2 machine;
    public fs0 request;
    public fs2 session;
    public na1 response;
    public Object result;
    public Object resumeValue;
    public int labelBits;

    public SuspendState(es2 machine, r20 completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resumeValue = result;
        labelBits |= Integer.MIN_VALUE;

        this.machine.a(null, this);
        return q30.COROUTINE_SUSPENDED;
    }
}
