// Stand-in for the measurement service's process-wide instance: set once measurement has started (it
// never starts in this build, so flags keep their defaults).
package unnamed;

public final class MeasurementContext {
    public static volatile Object instance;
}
