/*
 * Wraps a single call to an ActionHandler as a Callable, so the action can run on an executor and
 * its Boolean result can be read back.
 */
package unnamed;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Kind 5: hands a consent-form action to one handler; the result says whether it was taken. */
public final class ActionCall implements Callable<Boolean> {
    public final int kind;
    public final ActionHandler handler;
    public final String action;
    public final JSONObject args;

    public ActionCall(int kind, ActionHandler handler, String action, JSONObject args) {
        this.kind = kind;
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    @Override
    public Boolean call() {
        // The handler's boolean is boxed to Boolean, and whatever the handler throws passes out of
        // call.
        return this.handler.handle(this.action, this.args);
    }
}
