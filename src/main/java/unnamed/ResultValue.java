/*
 * Wraps one Object, set once in the constructor; nothing rejects null.
 */
package unnamed;

/** A value a once-only result sink is completed with. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
