/*
 * Immutable pair of a message and a code, both fixed at construction.
 */
package unnamed;

/** An error's message with its code. */
public final class ErrorInfo {
    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
