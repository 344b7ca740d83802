/*
 * Forwards a broadcast to the receiver's target, which must be an ExecutorOwner, passing the
 * broadcast's context; any other target fails the cast with ClassCastException.
 */
package unnamed;

import android.content.Context;

/** Kind 12: runs the broadcast's work for the receiver's ExecutorOwner on its executor. */
public final class ReceiverTask implements Runnable {
    public final MultiEventReceiver receiver;
    public final Context context;

    public ReceiverTask(MultiEventReceiver receiver, int kind, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        ((ExecutorOwner) this.receiver.target).onReceive(this.context);
    }
}
