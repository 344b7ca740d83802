/*
 * Runs one of two steps chosen by kind. The target's type depends on kind and is cast without a
 * check.
 */
package unnamed;

/**
 * A step of the helper-state query run on the query's handler. Kind 23: the helper app is not
 * installed, so the callback hears a state without helper info. Kind 24: the query timed out, so
 * the state handler finishes it without an answer.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 23 tolerates a null callback. Every other kind takes the timeout path and casts the
        // target to HelperStateHandler.
        if (this.kind == 23) {
            StateCallback callback = (StateCallback) this.target;
            if (callback != null) {
                callback.onHelperState(new HelperState());
            }
            return;
        }
        ((HelperStateHandler) this.target).accept(null);
    }
}
