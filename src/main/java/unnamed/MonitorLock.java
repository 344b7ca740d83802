package unnamed;

/**
 * Object whose monitor guards a one-time initialisation.
 */
public final class MonitorLock {
}
