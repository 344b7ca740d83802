/*
 * Chains the tutorial screens: in launch mode, continuing from a screen starts the next class in
 * LAUNCH_STEPS, passing on the mode and offer, and then finishes the current screen. In any other
 * mode the current screen only finishes.
 */
package unnamed;

import com.galsatro.callrecorder.ui.activities.tutorial.TutorialOverlay;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPermissions;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialPremiumMain;
import com.galsatro.callrecorder.ui.activities.tutorial.TutorialWelcomeHowToUse;

/**
 * Order of the screens shown on the first launch. Any other launch shows a single screen.
 */
public final class TutorialSteps {
    /**
     * The array order decides the sequence, because the index of the current class picks the
     * screen that follows it.
     */
    static final Class[] LAUNCH_STEPS = {
            TutorialPermissions.class, TutorialOverlay.class, TutorialWelcomeHowToUse.class, TutorialPremiumMain.class};

    /** Opens the screen after the current one, if any, and closes the current one. */
    public static void continueTutorial(BaseTutorialActivity current) {
        if (current.mode == BaseTutorialActivity.TUTORIAL_LAUNCH) {
            // The loop stops one short of the end, so the last step only finishes. A class that is
            // not in the list also only finishes.
            for (int i = 0; i < LAUNCH_STEPS.length - 1; i++) {
                if (LAUNCH_STEPS[i] == current.getClass()) {
                    BaseTutorialActivity.launchTutorial(current, current.mode, LAUNCH_STEPS[i + 1], current.offer);
                    break;
                }
            }
        }
        current.finish();
    }
}
