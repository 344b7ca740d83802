package unnamed;

/**
 * Throws the errors that the library pieces raise.
 */
public final class Errors {

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void raise(RuntimeException error) {
        throw error;
    }
}
