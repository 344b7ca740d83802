/*
 * Deferred work holder; runDeferred just forwards to the owner's processPending method.
 */
package unnamed;

/** Owns work that is put off and run later by a DeferredTask. */
public interface TaskOwner {
    void processPending();

    /** Runs the owner's deferred work now. */
    static void runDeferred(TaskOwner owner) {
        owner.processPending();
    }
}
