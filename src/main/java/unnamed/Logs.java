package unnamed;

import java.util.NoSuchElementException;

/**
 * Static failure helpers shared by the bundled library pieces.
 */
public final class Logs {

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failUnreachable(String message) {
        throw new IllegalStateException(message);
    }
}
