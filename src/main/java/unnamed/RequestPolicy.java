/*
 * Holds only the int kind given at construction; it never changes afterwards.
 */
package unnamed;

/** How a service's requests are sent, picked by kind. */
public final class RequestPolicy {
    public final int kind;

    public RequestPolicy(int kind) {
        this.kind = kind;
    }
}
