/*
 * Keeps just the int kind set at construction; the field is final.
 */
package unnamed;

/** How a service's responses are read, picked by kind. */
public final class ResponsePolicy {
    public final int kind;

    public ResponsePolicy(int kind) {
        this.kind = kind;
    }
}
