/*
 * Covers the rate-the-app dialog opened from the side bar and the rule that decides when AppRater
 * is due. openRater checks that the stars step is showing. rate sends a rating through the bar's
 * listener, as a touch would, and then runs the main looper. The first test follows the "later",
 * store page, in-app review and low-rating paths, resetting appRaterFinalized between them. The
 * second test writes the preferences that isDue reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RaterTest {

    static Dialog openRater(MainActivity main) {
        main.binding.sideBar.getMenu().performIdentifierAction(R.id.mi_rate_app, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.stars_layout).getVisibility());
        return dialog;
    }

    static void rate(Dialog dialog, float stars) {
        RatingBar bar = dialog.findViewById(R.id.rating_bar);
        // fromUser is passed as true, as it would be for a touch on the bar.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogFromTheSideBarAsksLaterRatesOrEndsThePrompting() throws Exception {
        MainActivity main = SettingsTest.start();
        Preferences preferences = new Preferences(main);

        // Four stars or more offer the review; "later" asks again after the configured delay.
        Dialog dialog = openRater(main);
        rate(dialog, 4f);
        assertEquals(View.GONE, dialog.findViewById(R.id.stars_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.high_rating_layout).getVisibility());
        assertFalse(preferences.read("appRaterFinalized", false));
        long now = System.currentTimeMillis();
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        long next = preferences.read("appRaterNextShowTime", 0L);
        // "Later" stores a next show time three days ahead. The extra minute allows for the time
        // the test itself takes.
        assertTrue(next >= now + TimeUnit.DAYS.toMillis(3) && next < now + TimeUnit.DAYS.toMillis(3) + 60000);

        // Rating: the in-app review finds no Play Store, so the store page opens; prompting ends.
        dialog = openRater(main);
        rate(dialog, 5f);
        dialog.findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.read("appRaterFinalized", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + main.getPackageName()));

        // With the Play Store found, the granted review launches its flow instead.
        preferences.write("appRaterFinalized", false);
        // storeFound is a static switch, so the finally resets it to keep other tests on the
        // no-store path.
        ReviewService.storeFound = true;
        try {
            dialog = openRater(main);
            rate(dialog, 5f);
            dialog.findViewById(R.id.btn_rate).performClick();
            Intent review = null;
            // The review flow completes asynchronously. The loop polls up to 100 times, 20 ms
            // apart.
            for (int i = 0; i < 100 && review == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                review = shadowOf(main).getNextStartedActivity();
            }
            assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", review.getComponent().getClassName());
            // Only the review activity starts; no store page follows it.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            ReviewService.storeFound = false;
        }

        // A low rating shows the feedback offer and ends the prompting as well.
        preferences.write("appRaterFinalized", false);
        dialog = openRater(main);
        // 3.5 is below the four stars that offer the review.
        rate(dialog, 3.5f);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.low_rating_layout).getVisibility());
        assertTrue(preferences.read("appRaterFinalized", false));
    }

    @Test
    public void raterIsDueAfterThreePlaybacksUntilLaterOrFinalized() {
        MainActivity main = SettingsTest.start();
        Preferences preferences = new Preferences(main);
        AppRater rater = new AppRater(main, "playback");
        // Two playbacks are one short of the three needed.
        preferences.write("callRecordPlaybackDoneCounter", 2L);
        assertFalse(rater.isDue());
        preferences.write("callRecordPlaybackDoneCounter", 3L);
        assertTrue(rater.isDue());
        // A next show time one minute ahead blocks the prompt even with enough playbacks.
        preferences.write("appRaterNextShowTime", System.currentTimeMillis() + 60000);
        assertFalse(rater.isDue());
        preferences.write("appRaterNextShowTime", 0L);
        // With the time reset to 0, finalized is the only reason left to block it.
        preferences.write("appRaterFinalized", true);
        assertFalse(rater.isDue());
    }
}
