/*
 * Runnable that acts on its kind. Kind 29 casts the target to AdInitializer and starts its
 * background initialization; every other kind does nothing when run.
 */
package unnamed;

/** A step run later, picked by kind. 29: the Mobile Ads start-up's background part (target: the AdInitializer). */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 29) {
            ((AdInitializer) this.target).initInBackground();
        }
    }
}
