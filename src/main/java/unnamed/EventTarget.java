/*
 * Gets one call per ad event, with the item and its context.
 */
package unnamed;

/** Hears an event of an ad. */
public interface EventTarget {
    void onAdEvent(AdItem item, EventContext context);
}
