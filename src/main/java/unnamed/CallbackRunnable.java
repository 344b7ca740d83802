/*
 * Defers one call on a CallbackTarget until the runnable is run, with kind choosing which call.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final CallbackTarget target;

    public CallbackRunnable(CallbackTarget callbackTarget, int kind) {
        this.kind = kind;
        this.target = callbackTarget;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CallbackTarget callbackTarget = this.target;
        switch (kind) {
            // Kind 0 reports false through notifyResult. Every other kind calls notifyDone.
            case 0:
                callbackTarget.notifyResult(false);
                return;
            default:
                callbackTarget.notifyDone();
                return;
        }
    }
}
