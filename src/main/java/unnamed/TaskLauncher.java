/*
 * Stops started work by its StartToken; TimeoutTask calls stopWork when a limit ends.
 */
package unnamed;

/** Starts and stops pieces of work (WorkManager's work launcher). */
public interface TaskLauncher {
    void stopWork(StartToken token);
}
