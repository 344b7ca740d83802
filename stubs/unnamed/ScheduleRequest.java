// Stand-in for Google datatransport's next-call record: when (milliseconds) to upload for a backend next.
package unnamed;

public final class ScheduleRequest {
    public final long nextCallTime;
    public final RetryPolicy policy;

    public ScheduleRequest(long nextCallTime, RetryPolicy policy) {
        this.nextCallTime = nextCallTime;
        this.policy = policy;
    }
}
