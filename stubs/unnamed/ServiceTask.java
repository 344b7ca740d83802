// Stand-in for Play Core's queued service call: runs the request once the connection thread has it.
package unnamed;

public final class ServiceTask implements Runnable {
    public final ServiceConnector connector;
    public final PendingTaskSource source;
    public final Runnable request;

    public ServiceTask(ServiceConnector connector, PendingTaskSource source, PendingTaskSource sameSource, Runnable request) {
        this.connector = connector;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        this.request.run();
    }
}
