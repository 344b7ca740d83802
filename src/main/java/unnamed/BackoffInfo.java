/*
 * Immutable pair of a failure count and the Date until which connections wait, stored as passed.
 */
package unnamed;

import java.util.Date;

/** Until when realtime connections back off, and after how many failures. */
public final class BackoffInfo {
    public final int failures;
    public final Date endTime;

    public BackoffInfo(int failures, Date endTime) {
        this.failures = failures;
        this.endTime = endTime;
    }
}
