/*
 * Immutable holder of one algorithm name, given at construction.
 */
package unnamed;

/** The algorithm of a public key (for example "EC" or "RSA"), as the key factory names it. */
public final class KeySpecType {
    public final String algorithm;

    public KeySpecType(String algorithm) {
        this.algorithm = algorithm;
    }
}
