package unnamed;

/** Flogger's backend factory on Android; Logging makes its backend the way this factory does. */
public final class DefaultBackendFactory {
}
