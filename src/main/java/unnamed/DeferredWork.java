/*
 * A single perform method carries the work; when it runs, and on which thread, is up to the
 * caller.
 */
package unnamed;

/** Work posted to run later. */
public interface DeferredWork {
    void perform();
}
