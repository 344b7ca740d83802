/*
 * Implementations must accept null, which is how an absent value is passed.
 */
package unnamed;

/** Receives a value that may be absent (null). */
public interface OptionalConsumer {
    void accept(Object value);
}
