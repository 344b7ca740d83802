package unnamed;

/** The completion of a report send (Crashlytics' TaskCompletionSource): completed with the report once sent. */
public class CompletionSource extends ResultSource {
}
