/*
 * A single-method job with no argument or result, run by whoever holds it.
 */
package unnamed;

/** A job run on a background thread. */
public interface BackgroundJob {
    void execute();
}
