/*
 * Holds a fixed duration and start position for a stream that cannot seek; both are set once, in
 * the constructor.
 */
package unnamed;

/**
 * A stream position map that cannot seek: it knows the duration and the start position only
 * (media3's SeekMap.Unseekable).
 */
public class TimeRangeBase implements ClockBase {
    public final long durationUs;
    public final long startPosition;

    public TimeRangeBase(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
