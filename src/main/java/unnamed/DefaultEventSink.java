package unnamed;

/** The sink for analytics events of any origin but Crashlytics' own. */
public interface DefaultEventSink extends AnalyticsEventSink {
}
