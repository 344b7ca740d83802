// Stand-in for Firebase Crashlytics' core, as its log call reaches it: its controller.
package unnamed;

public final class RetryTask {
    public final ReportController service = new ReportController();
}
