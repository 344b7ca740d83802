/*
 * Executor that posts each command to the Handler held in the owner's third slot. Commands run in
 * posting order on that handler's thread, and the kind never changes what execute does.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Kind 1: runs work on the main thread, through the task executor's (VariantHolder kind 27) handler. */
public final class IndexedExecutor implements Executor {
    public final VariantHolder owner;
    public final int kind;

    public IndexedExecutor(VariantHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) this.owner.third).post(command);
    }
}
