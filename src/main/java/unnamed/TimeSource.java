/*
 * A clock interface adding a count, the current time, and the time at a given offset.
 */
package unnamed;

public interface TimeSource extends ClockBase {
    int getCount();

    long getTime();

    long getTimeAtOffset(long offset);
}
