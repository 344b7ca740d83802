/*
 * Carries a request kind and, when asked for extras, writes the extra "event" with the value "mic"
 * onto the intent it is given.
 */
package unnamed;

import android.content.Intent;

/**
 * A request to the external recording work; kind 9 asks it for a manual microphone recording
 * ("mic"), which the work passes on to the helper app.
 */
public final class Publisher implements CallEventAction {
    public final int kind;

    public Publisher(int kind) {
        this.kind = kind;
    }

    @Override
    public void putExtras(Intent intent) {
        intent.putExtra("event", "mic");
    }
}
