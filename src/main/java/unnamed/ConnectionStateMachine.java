/*
 * setState receives an int state code whose meaning is left to implementers.
 */
package unnamed;

/** A connection whose state a posted step changes. */
public interface ConnectionStateMachine {
    void setState(int state);
}
