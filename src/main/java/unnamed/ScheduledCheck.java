/*
 * One method, check, called once the scheduled time comes.
 */
package unnamed;

/** A check run when its time comes. */
public interface ScheduledCheck {
    void check();
}
