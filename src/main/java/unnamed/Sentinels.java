/*
 * Holds one marker compared by identity, and the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Stored in place of null where a null value must be told apart from "not set". */
public final class Sentinels {
    public static final Object NULL = new Object();

    private Sentinels() {
    }
}
