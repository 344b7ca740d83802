/*
 * A Runnable that stops one started piece of work through the holder's TaskLauncher.
 */
package unnamed;

/** Kind 0: the time limit of a started piece of work (VariantHolder kind 21) ran out, so it is stopped. */
public final class TimeoutTask implements Runnable {
    /**
     * Must be a VariantHolder whose second field is the TaskLauncher, or run throws
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;
    /**
     * The StartToken naming the work to stop; run casts it, so any other type throws
     * ClassCastException.
     */
    public final Object token;

    public TimeoutTask(Object owner, int kind, Object token) {
        this.owner = owner;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void run() {
        ((TaskLauncher) ((VariantHolder) this.owner).second).stopWork((StartToken) this.token);
    }
}
