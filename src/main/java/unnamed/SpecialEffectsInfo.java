/*
 * Wraps a completion callback so that any number of complete() calls run it at most once.
 */
package unnamed;

/** One animation or transition of a fragment change; completing it runs onComplete once. */
public final class SpecialEffectsInfo {
    public final Runnable onComplete;
    public boolean completed;

    public SpecialEffectsInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        // The flag is set before onComplete runs, so a callback that calls complete() again
        // returns at once instead of recursing.
        if (!this.completed) {
            this.completed = true;
            this.onComplete.run();
        }
    }
}
