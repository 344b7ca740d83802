/*
 * One method, retry, taking the maximum number of attempts as an int.
 */
package unnamed;

/** Retries its work, up to the given number of attempts. */
public interface RetryHandler {
    void retry(int attempts);
}
