package unnamed;

/**
 * Time range whose TimeSource answers are fixed whatever bounds it holds: getTime is -1, getCount
 * is Integer.MIN_VALUE + 1, and getTimeAtOffset is 0 for every offset.
 */
public final class UnknownTimeRange extends TimeRangeBase implements TimeSource {
    @Override
    public final long getTime() {
        return -1L;
    }

    @Override
    public final int getCount() {
        return -2147483647;
    }

    @Override
    public final long getTimeAtOffset(long offset) {
        return 0L;
    }

    public UnknownTimeRange(long start, long end) {
        // The start and end bounds are only stored by TimeRangeBase and do not change the fixed
        // answers above.
        super(start, end);
    }
}
