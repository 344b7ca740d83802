/*
 * The Object return type lets one method return either the value or the suspension marker.
 */
package unnamed;

/**
 * Owner of the suspending serialize step: called again with its continuation when it resumes, it
 * returns the result or COROUTINE_SUSPENDED.
 */
public interface MessageSerializer {
    Object serialize(SuspendResultContinuation continuation);
}
