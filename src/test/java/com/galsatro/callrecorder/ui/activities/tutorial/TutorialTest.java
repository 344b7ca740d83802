/*
 * Drives the call recorder's tutorial screens under Robolectric by building each activity from the
 * intent the previous screen started. Each step checks which screen comes next and which "mode"
 * extra it carries. The helpers open a screen from an intent, skip permission-request intents
 * recorded among started activities, and assert the next target and its mode. idle() runs work
 * posted to the main looper, so background results and dialog clicks take effect. All tests share
 * one Application and one Preferences over it, so values a test writes before building
 * MainActivity are what that activity reads.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import unnamed.BaseTutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * The test application. Permissions granted on its shadow hold for every activity built
     * afterwards in the same test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same store the screens read. Flags written here before MainActivity is built
     * decide which prompts and screens it opens.
     */
    final Preferences preferences = new Preferences(app);

    /** Starts the screen an intent names, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen has
        // its layout and click listeners in place.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen started, past the system's permission requests. */
    static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes each intent it returns. The loop therefore discards
        // intents with the ACTION_REQUEST_PERMISSIONS action, and later calls only see what was
        // started after them. The result is null when nothing else was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * A missing extra reads as -1, which fails against every mode the tests pass. The method needs
     * a started screen: if nextScreen returns null, the component lookup throws instead of
     * asserting.
     */
    static Intent next(Activity activity, Class<?> expected, int mode) {
        Intent intent = nextScreen(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra("mode", -1));
        return intent;
    }

    static void idle() {
        // Runs every task queued on the main looper at once, including results posted back from
        // background tasks and dialog button handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughPermissionsOverlayAndWelcomeOnce() throws Exception {
        // A fresh store has no tutorial flag, so the first MainActivity starts the permissions
        // step in launch mode.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = next(main, TutorialPermissions.class, BaseTutorialActivity.TUTORIAL_LAUNCH);
        // A second MainActivity starts nothing, which shows that the first run already recorded
        // the tutorial as shown.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());

        // With every permission granted the grant button goes on to the overlay step.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.POST_NOTIFICATIONS);
        // Built from the intent MainActivity sent, so the mode extra travels down the chain as it
        // would on a real start.
        TutorialPermissions permissions = open(TutorialPermissions.class, intent);
        permissions.findViewById(R.id.btn_primary).performClick();
        intent = next(permissions, TutorialOverlay.class, BaseTutorialActivity.TUTORIAL_LAUNCH);
        // The permissions step finishes itself as it hands over, so back does not return to it.
        assertTrue(permissions.isFinishing());

        // The overlay step opens the system screen and goes on once the right is granted there.
        ShadowSettings.setCanDrawOverlays(false);
        // The overlay right is off, so the primary button must send the user to the system
        // settings screen instead of going on.
        TutorialOverlay overlay = open(TutorialOverlay.class, intent);
        overlay.findViewById(R.id.btn_primary).performClick();
        // This consumes the settings intent, so next() below sees only the screen started after
        // the grant.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(overlay).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The grant is noticed by a check running off the main thread. Polling up to 100 times
        // with 20 ms sleeps (about 2 s) and idling each time lets its result reach the main thread
        // and finish the screen.
        for (int i = 0; i < 100 && !overlay.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        intent = next(overlay, TutorialWelcomeHowToUse.class, BaseTutorialActivity.TUTORIAL_LAUNCH);

        TutorialWelcomeHowToUse welcome = open(TutorialWelcomeHowToUse.class, intent);
        welcome.findViewById(R.id.btn_primary).performClick();
        // The welcome step leads on to the premium screen, still in launch mode, and finishes
        // itself.
        next(welcome, TutorialPremiumMain.class, BaseTutorialActivity.TUTORIAL_LAUNCH);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void deniedPermissionsAskAgainOrGoOn() {
        Intent launch = new Intent(app, TutorialPermissions.class).putExtra("mode", BaseTutorialActivity.TUTORIAL_LAUNCH);
        TutorialPermissions permissions = open(TutorialPermissions.class, launch);
        // Nothing has been granted yet, so the button requests the permissions under
        // TutorialPermissions.requestCode instead of moving on.
        permissions.findViewById(R.id.btn_primary).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(TutorialPermissions.requestCode, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));

        // Refused: a dialog offers to ask again or to go on.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // After the result, the latest dialog is the prompt to ask again or go on. Its positive
        // button asks again.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A different PermissionsRequest object proves a second request was sent, and the screen
        // stays open for its answer.
        assertTrue(request != shadowOf(permissions).getLastRequestedPermission());
        assertFalse(permissions.isFinishing());
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button gives up on the permissions and still moves the tutorial on.
        idle();
        next(permissions, TutorialOverlay.class, BaseTutorialActivity.TUTORIAL_LAUNCH);

        // Opened on demand it is a single screen: granted, it only closes.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // In on-demand mode with every requested permission granted, the button only closes the
        // screen. It starts nothing and reports "ondemand" as its source.
        TutorialPermissions onDemand = open(TutorialPermissions.class,
                new Intent(app, TutorialPermissions.class).putExtra("mode", BaseTutorialActivity.TUTORIAL_ONDEMAND));
        onDemand.findViewById(R.id.btn_primary).performClick();
        assertNull(nextScreen(onDemand));
        assertTrue(onDemand.isFinishing());
        assertEquals("ondemand", onDemand.getSourceName());
    }

    @Test
    public void overlayCheckEndsWithTheScreenSoTheWelcomeStartsOnce() throws Exception {
        // One launch intent is reused for all three passes, and each pass starts with the overlay
        // right turned off.
        Intent launch = new Intent(app, TutorialOverlay.class).putExtra("mode", BaseTutorialActivity.TUTORIAL_LAUNCH);
        // 0: back from the system settings with the right granted; 1: "Skip", closed, granted later;
        // 2: closed with "back", granted later (no welcome).
        for (int way = 0; way < 3; way++) {
            ShadowSettings.setCanDrawOverlays(false);
            // Kept as a controller so the test can move the screen through pause, stop, destroy
            // and restart itself.
            ActivityController<TutorialOverlay> controller = Robolectric.buildActivity(TutorialOverlay.class, launch).setup();
            TutorialOverlay overlay = controller.get();
            overlay.findViewById(R.id.btn_primary).performClick();
            // Discards the system settings intent so that only screens started after the grant
            // remain.
            shadowOf(overlay).getNextStartedActivity();
            // panel holds the background AsyncTask watching for the grant. The test waits on that
            // task's status, not on the screen finishing, because in ways 1 and 2 the screen is
            // already destroyed when the grant arrives.
            AsyncTask<?, ?, ?> check = (AsyncTask<?, ?, ?>) overlay.permissionCheck.panel;
            if (way == 1) overlay.findViewById(R.id.btn_secondary).performClick();
            controller.pause().stop();
            // Ways 1 and 2 destroy the screen before the right is granted.
            if (way > 0) controller.destroy();
            ShadowSettings.setCanDrawOverlays(true);
            // Only way 0 comes back to the screen after the grant, as a return from the settings
            // screen would.
            if (way == 0) controller.restart().resume();
            // Polls up to 100 times 20 ms for the check task to finish, idling the main looper so
            // its result is delivered.
            for (int i = 0; i < 100 && check.getStatus() != AsyncTask.Status.FINISHED; i++) {
                Thread.sleep(20);
                idle();
            }
            // Ways 0 and 1 start the welcome screen exactly once. Way 2 starts none. In every way
            // nothing follows, so the welcome is never started twice.
            if (way < 2) next(overlay, TutorialWelcomeHowToUse.class, BaseTutorialActivity.TUTORIAL_LAUNCH);
            assertNull(nextScreen(overlay));
        }
    }

    @Test
    public void overlayStartedForAResultReturnsIt() {
        ShadowSettings.setCanDrawOverlays(false);
        // A result-mode intent with no mode extra. Skipping reports RESULT_CANCELED and starts no
        // further screen.
        Intent forResult = new Intent(app, TutorialOverlay.class).putExtra("isForResult", true);
        TutorialOverlay skipped = open(TutorialOverlay.class, forResult);
        skipped.findViewById(R.id.btn_secondary).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(skipped).getResultCode());
        assertTrue(skipped.isFinishing());
        assertNull(shadowOf(skipped).getNextStartedActivity());

        // Already granted: it closes at once with OK.
        ShadowSettings.setCanDrawOverlays(true);
        // With the right already granted, the screen finishes during setup with RESULT_OK, before
        // any click.
        TutorialOverlay granted = open(TutorialOverlay.class, forResult);
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void manualRecordingPromptOpensTheNoAutoTutorialOnce() {
        // The tutorial flag skips the tutorial. Six recorded calls and a quality-dialog timestamp
        // one hour (3600000 ms) old are the stored state under which this MainActivity shows the
        // dialogs pressed below.
        preferences.write("tutorialShown", true);
        preferences.write("recordedCallsCounter", 6L);
        preferences.write("callRecordQualityDialogShownTimestamp", System.currentTimeMillis() - 3600000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Presses the positive button of every dialog still showing, whatever order they were
        // raised in. The assertions below show this turns autorecord off and starts the no-auto
        // tutorial.
        for (Object dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        idle();
        // The default passed is true, so reading false proves a click wrote the value.
        assertFalse(preferences.read("autorecord", true));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialHowToUseNoAuto.class.getName(), intent.getComponent().getClassName());

        TutorialHowToUseNoAuto noAuto = open(TutorialHowToUseNoAuto.class, intent);
        // Opening the screen records noAutoTutorialShown by itself, before any button is pressed.
        assertTrue(preferences.read("noAutoTutorialShown", false));
        noAuto.findViewById(R.id.btn_primary).performClick();
        assertTrue(noAuto.isFinishing());
    }

    @Test
    public void wifiCallingOpensTheSystemSettingsAndGeoAsksForTheLocation() {
        TutorialWiFiCalling wifi = open(TutorialWiFiCalling.class, new Intent(app, TutorialWiFiCalling.class));
        wifi.findViewById(R.id.btn_primary).performClick();
        // The primary button marks the Wi-Fi calling step done and starts the component named by
        // TutorialWiFiCalling.WIFI_CALLING_SETTINGS.
        assertTrue(preferences.read("tutorialWiFiCallingDone", false));
        assertEquals(TutorialWiFiCalling.WIFI_CALLING_SETTINGS, shadowOf(wifi).getNextStartedActivity().getComponent());

        TutorialGeo geo = open(TutorialGeo.class, new Intent(app, TutorialGeo.class));
        geo.findViewById(R.id.btn_primary).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(geo).getLastRequestedPermission();
        assertEquals(TutorialGeo.requestCode, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Both results are PERMISSION_GRANTED, so the location step closes.
        geo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(geo.isFinishing());

        // A deep link opens the premium tutorial in its own mode.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/offer"));
        // The manifest resolves this VIEW link to TutorialPremiumMain. TutorialGeo is then opened
        // with the same link data to check how a screen reads a link intent: mode becomes
        // TUTORIAL_DEEPLINK and the source "deeplink".
        assertEquals(TutorialPremiumMain.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        TutorialGeo linked = open(TutorialGeo.class, link.setClass(app, TutorialGeo.class));
        assertEquals(BaseTutorialActivity.TUTORIAL_DEEPLINK, linked.mode);
        assertEquals("deeplink", linked.getSourceName());
    }
}
