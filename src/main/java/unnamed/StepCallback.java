/*
 * Lets the caller ask whether the overlay should show, and hide it.
 */
package unnamed;

/** A tutorial step shown over the screen until its condition is met. */
public interface StepCallback {
    boolean shouldShowOverlay();

    void hideOverlay();
}
