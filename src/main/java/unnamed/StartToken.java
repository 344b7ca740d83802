/*
 * Wraps one work id string as the token of a single start.
 */
package unnamed;

/** Marks one start of a piece of work, so that exactly that start can be stopped. */
public final class StartToken {
    public final String workId;

    public StartToken(String workId) {
        this.workId = workId;
    }
}
