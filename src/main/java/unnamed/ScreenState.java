/*
 * One volatile flag, starting as true, read and written across threads without a lock.
 */
package unnamed;

/** Whether the user is present (unlocked the screen since it last went off). */
public final class ScreenState {
    public volatile boolean userPresent = true;
}
