/*
 * Runs one of two actions on a TaskOwner when executed: action 0 calls the static
 * TaskOwner.runDeferred with the owner, and any other action value calls owner.processPending().
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final int action;
    public final TaskOwner owner;

    public DeferredTask(TaskOwner owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        TaskOwner owner = this.owner;
        switch (action) {
            case 0:
                TaskOwner.runDeferred(owner);
                return;
            default:
                owner.processPending();
                return;
        }
    }
}
