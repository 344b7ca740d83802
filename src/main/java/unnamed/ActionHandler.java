/*
 * Declares what a consent-form action handler provides.
 */
package unnamed;

import org.json.JSONObject;

import java.util.concurrent.Executor;

/** Handles actions a User Messaging Platform consent form sends (its JavaScript bridge), on its own executor. */
public interface ActionHandler {
    Executor getExecutor();

    /** Whether this handler took the action. */
    boolean handle(String action, JSONObject args);
}
