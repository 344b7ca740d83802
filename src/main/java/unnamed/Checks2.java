package unnamed;

/** Rethrows a checked failure unchecked (Guava's Throwables.propagate). */
public final class Checks2 {
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
