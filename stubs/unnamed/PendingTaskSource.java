// Stand-in for Play Core's TaskCompletionSource: the task a review request completes.
package unnamed;

public final class PendingTaskSource {
    public final PendingTask task = new PendingTask();
}
