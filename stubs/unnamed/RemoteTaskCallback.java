// Stand-in for Google Mobile Ads' ad-cache callback that answers through its remote task.
package unnamed;

public final class RemoteTaskCallback {
    public final RemoteUrlTaskBase task;

    public RemoteTaskCallback(RemoteUrlTaskBase task) {
        this.task = task;
    }
}
