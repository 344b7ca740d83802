/*
 * A single cancel call is the whole contract; what it stops is up to each implementation.
 */
package unnamed;

/**
 * Work a RecordList has scheduled and drops when the list goes away.
 */
public interface DeferredOperation {
    void cancel();
}
