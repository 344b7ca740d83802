/*
 * Builds a time from deserialized fields and fills the absent ones from the required millisecond
 * value.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;

/**
 * A point in time kept in milliseconds, microseconds and seconds.
 */
public final class TimeValue {
    public final long ms;
    public final long us;
    public final long seconds;

    // Bits 1, 2 and 4 of seenMask say whether ms, us and seconds were read. ms is required; absent us
    // and seconds derive from it.
    public TimeValue(int seenMask, long ms, long us, long seconds) {
        if ((seenMask & 1) == 0) {
            throw new MissingFieldException("ms", "com.google.firebase.sessions.Time");
        }
        this.ms = ms;
        // Example: seenMask 1 with ms 2500 gives us 2500000 and seconds 2, since the long division
        // truncates.
        this.us = (seenMask & 2) == 0 ? ms * 1000L : us;
        this.seconds = (seenMask & 4) == 0 ? ms / 1000L : seconds;
    }
}
