package unnamed;

/** How a configured Flogger backend on Android formats records; no option is read yet. */
public interface BackendOptions {
}
