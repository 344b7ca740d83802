package unnamed;

/**
 * A coroutine that a suspended state machine keeps across its suspension.
 */
public interface Coroutine {
}
