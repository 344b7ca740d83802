/*
 * Drives the call recorder against a simulated helper app under Robolectric. The helper's
 * broadcasts are sent as intents with action ExternalRecording, and whatever the app sends back to
 * the helper package is read from the shadow application's broadcast list. Each test installs or
 * leaves out the helper package, runs the main looper by hand, and checks static state of
 * ExternalRecordingWork, InternalRecordingWork and JustRecordedPanel, which setUp empties first.
 * sentToHelper clears the list it reads, so it reports one step at a time. helperCall runs a whole
 * recorded phone call and returns the imported path.
 */
package com.galsatro.callrecorder.service.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galsatro.callrecorder.service.CallRecordingTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.InternalRecordingWork;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.puliyal.SquareCircle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import unnamed.CallDirection;
import unnamed.DateFormats;
import unnamed.ExternalCall;
import unnamed.JustRecordedPanel;
import unnamed.LocalStorage;
import unnamed.RecordMapTest;
import unnamed.RecordsFragment;

/** Recording through the helper app: its broadcasts, the popup, the import of its files, its state query. */
@RunWith(RobolectricTestRunner.class)
public class HelperAppTest {
    /**
     * The Robolectric application; broadcasts sent and received go through its shadow.
     */
    Application app;

    /**
     * Statics outlive a test, so the work list, the imported recordings and the just-recorded
     * panel are emptied here. helperCall and the first test read runningWorks.get(0) and its size,
     * which would otherwise pick up a work left by an earlier test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new Preferences(app).write("tutorialShown", true);
        ExternalRecordingWork.runningWorks.clear();
        InternalRecordingWork.recordings.clear();
        JustRecordedPanel.instance = null;
    }

    /**
     * Registers a package named HELPER_PACKAGE with the shadow package manager so the app finds
     * the helper installed. Only the name is set, so these tests check presence alone.
     */
    void installHelper() {
        PackageInfo helper = new PackageInfo();
        helper.packageName = ExternalCall.HELPER_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(helper);
    }

    /** A broadcast of the helper app, sent as another app sends it. */
    static void helper(String event, String type, String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Every event carries the current time as timestamp. type names the call kind, such as
        // phone or mic.
        Intent intent = new Intent("ExternalRecording").putExtra("event", event).putExtra("type", type)
                .putExtra("timestamp", System.currentTimeMillis());
        // extras are read as key, value pairs, and an odd count throws on extras[i + 1]. For
        // example, helper("done", "mic", "uri", u) puts the extra uri=u.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(intent);
        // Running the main looper delivers the broadcast to the app's receiver now, so the caller
        // can assert its effects right after the call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The actions the app sent to the helper's receiver since the last call. */
    Set<String> sentToHelper() {
        Set<String> actions = new HashSet<>();
        // Only explicit intents addressed to the helper package count. Implicit broadcasts have a
        // null component and are skipped.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && ExternalCall.HELPER_PACKAGE.equals(intent.getComponent().getPackageName())) {
                // Actions are compared without the app's prefix, so
                // com.galsatro.callrecorder.recordingStart reads recordingStart. The set drops
                // repeats of the same action.
                actions.add(intent.getAction().replace("com.galsatro.callrecorder.", ""));
            }
        }
        // Clearing makes each call report only what was sent since the previous one.
        shadowOf(app).clearBroadcastIntents();
        return actions;
    }

    /**
     * A phone call the helper announces and records, with the location allowed and the device at
     * 48.85, 2.35: push, the location, pop, done. Returns the recording's path once it is imported.
     */
    public static String helperCall(String callee) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With coarse location granted, the work looks up the call's place.
        // autoRecordListsSkippedServicesAndShortCalls shows that without it the place stays empty.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        helper("push", "phone", "callee", callee, "service", "com.android.phone");
        // Takes the first running work, which the push must have started; setUp leaves the list
        // empty.
        ExternalRecordingWork work = ExternalRecordingWork.runningWorks.get(0);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        // Waits until the simulated fix has become an address before the call ends, so the
        // imported properties carry both.
        waitFor(() -> work.address != null);
        helper("pop", "phone");
        Uri uri = Uri.parse("content://" + ExternalCall.HELPER_PACKAGE + "/recordings/" + callee);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[12]));
        // The name uses the current date. The returned path drops .amr because
        // RecordPropertiesHelper.read takes the path without it, as with All/mic_1.
        String name = "phone_" + DateFormats.fileDateFormat.format(new Date()) + "_" + callee;
        helper("done", "phone", "uri", uri.toString(), "filename", name + ".amr", "properties",
                "{\"callee\":\"" + callee + "\",\"direction\":\"Incoming\",\"duration\":\"61000\"}");
        // Waiting for the work list to empty lets the import finish before the path is used.
        waitFor(ExternalRecordingWork.runningWorks::isEmpty);
        return "All/" + name;
    }

    /**
     * Reads the message text of the latest dialog. A dialog must have been shown first, or there
     * is no view to read.
     */
    static String shownMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The geocoder shadow named in Config supplies the street address checked at the end.
     */
    @Test
    @Config(shadows = RecordMapTest.StreetGeocoder.class)
    public void theRecordButtonHasTheHelperRecordAndItsFileIsImported() throws Exception {
        installHelper();
        // Overlay permission lets the work attach its popup.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Broadcasts from the activity's start-up are dropped, so the first sentToHelper sees only
        // the record button's.
        shadowOf(app).clearBroadcastIntents();
        activity.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ExternalRecordingWork.runningWorks.size());
        assertEquals(Set.of("recordingMic"), sentToHelper());
        ExternalRecordingWork work = ExternalRecordingWork.runningWorks.get(0);

        // The helper announces the microphone recording: the popup shows and pauses it.
        helper("push", "mic", "callee", "", "service", "microphone");
        // A push of type mic makes the call active and recording, and asks the helper to start.
        // Each pause toggle click then flips between recordingStop and recordingStart.
        assertTrue(work.activeCall.recording);
        assertTrue(work.popup.attached);
        assertEquals(Set.of("recordingStart"), sentToHelper());
        work.popup.pauseToggle.performClick();
        assertEquals(Set.of("recordingStop"), sentToHelper());
        work.popup.pauseToggle.performClick();
        assertEquals(Set.of("recordingStart"), sentToHelper());

        // The call ends; its finished file is copied into the recordings and shown as just recorded,
        // and the work is done.
        helper("pop", "mic");
        // Pop clears both the active call and its popup before the finished file arrives.
        assertNull(work.activeCall);
        assertNull(work.popup);
        Uri uri = Uri.parse("content://" + ExternalCall.HELPER_PACKAGE + "/recordings/1");
        // The served file is the 12 US-ASCII bytes of this string, which the length check below
        // expects.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("#!AMR\nframes".getBytes("US-ASCII")));
        // The properties JSON carries the duration that is read back below as 4000 ms.
        helper("done", "mic", "uri", uri.toString(), "filename", "mic_1.amr", "properties", "{\"duration\":\"4000\"}");
        waitFor(() -> !InternalRecordingWork.recordings.isEmpty());
        assertEquals("All/mic_1.amr", InternalRecordingWork.recordings.get(0));
        assertEquals(12, new File(LocalStorage.getRootPath(false), "All/mic_1.amr").length());
        assertEquals(4000, RecordPropertiesHelper.read(app, "All/mic_1").getDuration());
        // Once the copy is made, the app sends recordingDelete to the helper.
        assertEquals(Set.of("recordingDelete"), sentToHelper());
        // The just-recorded panel is not filled within this step, so the test polls until it has a
        // cell.
        waitFor(() -> JustRecordedPanel.instance != null && JustRecordedPanel.instance.cell != null);
        assertTrue(ExternalRecordingWork.runningWorks.isEmpty());

        // Without the button, the app's receiver takes the helper's call; it is imported with the place.
        RecordProperties properties = RecordPropertiesHelper.read(app, helperCall("5550100"));
        assertEquals("5550100", properties.getCallee());
        assertEquals(CallDirection.Incoming, properties.getDirection());
        assertEquals(61000, properties.getDuration());
        assertEquals(new LatLng(48.85, 2.35), properties.getLocation());
        assertEquals("1 Main Street, Springfield", properties.getAddress());
        // The new recording also shows in the activity's list, as a cell found by the callee.
        waitFor(() -> RecordMapTest.cellOf(activity.getWindow().getDecorView(), "5550100") != null);
    }

    @Test
    public void autoRecordListsSkippedServicesAndShortCalls() throws Exception {
        installHelper();
        Preferences preferences = new Preferences(app);
        // A work enqueued directly, with an event of none, takes the helper's later events in this
        // test.
        ExternalRecordingWork work = ExternalRecordingWork.enqueue(app, intent -> intent.putExtra("event", "none"));
        shadowOf(app).clearBroadcastIntents();

        // A phone call starts recording once the helper tells the call began; without the location
        // permission it gets no place, not even the one of the work's call before.
        work.lastLocation = new Location(LocationManager.NETWORK_PROVIDER);
        work.address = "1 Main Street, Springfield";
        // Even a simulated fix right after the push leaves both fields null. Nothing is sent to
        // the helper until the call begins.
        helper("push", "phone", "callee", "5550100", "service", "com.android.phone");
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        assertTrue(sentToHelper().isEmpty());
        assertNull(work.lastLocation);
        assertNull(work.address);
        helper("phoneCallBegin", "phone");
        // The start request is checked only after the looper runs one second past the
        // phoneCallBegin event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Set.of("recordingStart"), sentToHelper());

        // "manual" puts the callee on the excluded list and stops; "auto" takes it off again.
        helper("manual", "phone");
        // Excluded callees are stored as type:callee, here phone:5550100.
        assertTrue(preferences.read("excludedCallees", new HashSet<String>()).contains("phone:5550100"));
        assertEquals(Set.of("recordingStop"), sentToHelper());
        assertEquals(0, work.computeState(work.activeCall));
        helper("auto", "phone");
        assertTrue(preferences.read("excludedCallees", new HashSet<String>()).isEmpty());
        assertEquals(Set.of("recordingStart"), sentToHelper());

        // Calls of a skipped service are not taken, nor automatic ones with auto-record off.
        preferences.write("servicesToSkip", Set.of("voip.a"));
        helper("push", "voip", "callee", "Bob", "service", "voip.a");
        assertNull(work.activeCall);
        // voip.b is not in the skip list, so only the autorecord setting keeps this call out.
        preferences.write("autorecord", false);
        helper("push", "voip", "callee", "Bob", "service", "voip.b");
        assertNull(work.activeCall);

        // A finished call under 2 s is dropped: the helper deletes its file, nothing is imported.
        helper("done", "phone", "uri", "content://" + ExternalCall.HELPER_PACKAGE + "/recordings/2",
                "filename", "phone_2.amr", "properties", "{\"duration\":\"1500\"}");
        // A duration of 1500 ms is under 2 s, so the app only answers recordingDelete, and no
        // All/phone_2.amr is written.
        assertEquals(Set.of("recordingDelete"), sentToHelper());
        assertFalse(new File(LocalStorage.getRootPath(false), "All/phone_2.amr").exists());
    }

    @Test
    public void theHelperStateQueryAnswersOrTimesOut() throws Exception {
        // Without the helper, the start-up prompt points to its instructions at once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no helper package, the helper info stays null and the prompt shows as soon as the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The records fragment is looked up by its class's toString, the tag it is added under.
        RecordsFragment fragment = (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
        assertNull(fragment.refreshController.helperState.helperInfo);
        assertTrue(shownMessage().startsWith("The helper app is not installed."));

        // Installed but silent: the side bar's "Helper status" asks it and gives up after 2 s.
        installHelper();
        activity.binding.sideBar.onNavigationItemSelected(activity.binding.sideBar.getMenu().findItem(R.id.mi_helper_status));
        shadowOf(Looper.getMainLooper()).idle();
        // The query goes out as a queryState broadcast to the helper package. With no answer, two
        // seconds of looper time bring the no-response message.
        assertEquals(Set.of("queryState"), sentToHelper());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.text_message_helper_installed_no_response_instruction),
                shownMessage());

        // Its answer lists what it lacks.
        activity.binding.sideBar.onNavigationItemSelected(activity.binding.sideBar.getMenu().findItem(R.id.mi_helper_status));
        shadowOf(Looper.getMainLooper()).idle();
        // The answer comes as a helperState broadcast with a JSON text. Here optimizationDisabled
        // and adbChannelConnected are false while permissionsGranted is true, so the message names
        // the battery and adb issues but not the permissions one.
        app.sendBroadcast(new Intent("helperState").putExtra("state",
                "{permissionsGranted:true,optimizationDisabled:false,accessibilityServiceEnabled:true,"
                        + "adbRecordingAvailable:true,adbRecorderEnabled:true,adbChannelConnected:false}"));
        shadowOf(Looper.getMainLooper()).idle();
        String issues = shownMessage();
        assertTrue(issues, issues.startsWith(app.getString(R.string.text_message_helper_has_issues)));
        assertTrue(issues.contains(app.getString(R.string.text_helper_issue_battery)));
        assertTrue(issues.contains(app.getString(R.string.text_helper_issue_adb)));
        assertFalse(issues.contains(app.getString(R.string.text_helper_issue_permissions)));
        // Three more seconds pass the 2 s timeout, yet the answer stays shown: once the helper has
        // answered, the timeout does not replace the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(issues, shownMessage());

        // With nothing lacking, it works.
        activity.binding.sideBar.onNavigationItemSelected(activity.binding.sideBar.getMenu().findItem(R.id.mi_helper_status));
        // A state with no adb keys at all counts as nothing lacking.
        app.sendBroadcast(new Intent("helperState").putExtra("state",
                "{permissionsGranted:true,optimizationDisabled:true,accessibilityServiceEnabled:true}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.text_message_helper_is_ok), shownMessage());
    }

    @Test
    public void ignoreLastsUntilTheHelperStateChanges() throws Exception {
        // The helper is not installed here, so the start-up prompt appears, and its negative
        // button ignores it.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // After a minute the dialog log is reset, so any prompt from the next activity would be
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The second start shows no AlertDialog: the ignore outlived the first activity.
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

        // Installed since: a new state, so the prompt is back.
        installHelper();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Installing the helper moves the state from not installed to installed but silent. After
        // the 2 s query timeout the prompt is back, with the no-response text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.text_message_helper_installed_no_response_instruction), shownMessage());
    }
}
