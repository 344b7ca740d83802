/*
 * Each method always throws and never returns; because they are declared void, a caller still
 * needs its own return or throw for the compiler.
 */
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

    public static void raise(String message) {
        throw new RuntimeException(message);
    }

    public static void unexpectedState() {
        throw new IllegalStateException("Unexpected state");
    }
}
