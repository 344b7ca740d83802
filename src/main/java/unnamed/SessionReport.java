/*
 * An immutable pair of a session id and the report text that belongs to it.
 */
package unnamed;

/** A crash report of one app session, by session id (Crashlytics' CrashlyticsReportWithSessionId). */
public final class SessionReport {
    public final String sessionId;
    public final String report;

    public SessionReport(String sessionId, String report) {
        this.sessionId = sessionId;
        this.report = report;
    }
}
