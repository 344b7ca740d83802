// Stand-in for Google datatransport's transport context, the backend whose next upload is scheduled.
package unnamed;

public final class RetryPolicy {
    public final String backendName;

    public RetryPolicy(String backendName) {
        this.backendName = backendName;
    }
}
