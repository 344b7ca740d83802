/*
 * Callback run on each time-tick broadcast; tick takes no arguments.
 */
package unnamed;

/** Woken by the time-tick broadcast. */
public interface TickHandler {
    void tick();
}
