/*
 * Passes an ad item and its context on to an event target.
 */
package unnamed;

/** Hands an ad event to its target. */
public final class AdEvents {
    public static void notifyTarget(EventTarget target, AdItem item, EventContext context) {
        target.onAdEvent(item, context);
    }
}
