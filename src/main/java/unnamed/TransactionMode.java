/*
 * Three transaction modes, declared as DEFERRED, IMMEDIATE, then EXCLUSIVE.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;

    TransactionMode() {
    }
}
