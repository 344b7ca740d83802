/*
 * Keeps a timestamp in an AtomicLong that starts at -1 and is rewritten on reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends Resettable {
    public static final int INITIAL_STATE;
    public final AtomicLong lastTimestamp = new AtomicLong(-1);

    @Override
    public final void reset() {
        // Negates, then clamps at zero: -1 becomes 1, and any positive value becomes 0.
        lastTimestamp.set(Math.max(-lastTimestamp.get(), 0));
    }

    static {
        INITIAL_STATE = 0;
        new StateMarker(1);
    }
}
