/*
 * Closes a tutorial step and reports whether one is showing.
 */
package unnamed;

/** A tutorial step that can be shown and dismissed once its condition is met. */
public interface TutorialController {
    void dismissTutorial();

    boolean isTutorialShowing();
}
