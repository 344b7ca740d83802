// Stand-in for Firebase Crashlytics' controller, as its log call reaches it: the crash handler (once
// installed) and the log files.
package unnamed;

public final class ReportController {
    public CrashHandler crashHandler;
    public final LogFiles logFiles = new LogFiles();

    public static final class LogFiles {
        public final Object store = new EventLogStore();
    }
}
