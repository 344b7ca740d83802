/*
 * One-method interface that advances a suspended computation by one step through its continuation.
 */
package unnamed;

/**
 * Owner of a suspend function compiled as a state machine: step resumes it with the continuation
 * that holds its state, and returns the result or COROUTINE_SUSPENDED.
 */
public interface StateMachine {
    Object step(SuspendContinuation continuation);
}
