/*
 * A single callback taking the menu token and the hovered item's listener.
 */
package unnamed;

/** Hears the pointer entering an item of a cascading menu (appcompat's MenuItemHoverListener.onItemHoverEnter). */
public interface HoverScheduler {
    void schedule(Token menu, Listener item);
}
