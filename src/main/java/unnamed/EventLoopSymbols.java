/*
 * Holds one shared marker symbol; the task code compares against it by identity.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class EventLoopSymbols {
    // Marks a delayed task that was disposed and may not be scheduled again.
    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
}
