// Stand-in for Firebase Crashlytics' breadcrumb write: the message goes to the core's log with its
// time since start.
package unnamed;

public final class LogBreadcrumbTask implements Runnable {
    private final CrashCore core;
    private final long time;
    private final String message;

    public LogBreadcrumbTask(CrashCore core, long time, String message) {
        this.core = core;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (this.core.log) {
            this.core.log.add(this.time + " " + this.message);
        }
    }
}
