/*
 * Tests call recording from the phone-state broadcast to the saved .amr file and its properties,
 * with Robolectric standing in for the microphone, audio manager, sensors, billing and content
 * resolver. setUp clears the static state of the recording works, the phone-state receiver and the
 * "just recorded" panel, and feeds a steady tone into AudioRecord. call() plays one off-hook
 * period and waits for exactly one finished recording, running duringCall in the middle so a test
 * can act during the call. Recordings, marks and stars are then checked through
 * RecordPropertiesHelper, and the list and panel through MainActivity's fragment.
 */
package com.galsatro.callrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.AdManager;
import unnamed.BillingManager;
import unnamed.CallDirection;
import unnamed.ExternalCall;
import unnamed.JustRecordedPanel;
import unnamed.LocalStorage;
import unnamed.RecordingUtils;
import unnamed.RecordsFragment;

/** Recording a call: phone state, capture loop and encoder, the file and its properties, the "just recorded" cell. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordingTest {
    Context context;
    Preferences preferences;
    AudioManager audio;
    /**
     * Runs while the call is off-hook, after more than 2 s of recording; tests replace it to shake
     * or buy during the call.
     */
    Runnable duringCall = () -> { };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = new Preferences(context);
        preferences.write("tutorialShown", true);
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // These are static, so they are reset here; otherwise a test would see works, recordings
        // or panels left by the one before.
        InternalRecordingWork.handler = null;
        InternalRecordingWork.recordings.clear();
        OnPhoneState.currentWork = null;
        OnPhoneState.lastState = TelephonyManager.EXTRA_STATE_IDLE;
        JustRecordedPanel.instance = null;
        // The microphone: 20 ms of a saw tone per read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (i % 64);
                }
                return size;
            }
        });
    }

    @After
    public void forgetPurchases() {
        // The shake test registers a purchase and creates the billing and ad singletons; clearing
        // them keeps premium state from reaching other tests.
        BillingClient.clearTestPurchases();
        BillingManager.instance = null;
        AdManager.instance = null;
    }

    /** Idles the main thread until condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 50 ms (15 s), idling the main looper each time so results posted
        // there can land.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserting at the end makes a timeout fail the test here, instead of a later check
        // failing on stale data.
        assertTrue(condition.getAsBoolean());
    }

    void phoneState(String state, String number) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling delivers the broadcast to the phone-state receiver before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Off-hook for a bit over 2 s; gives the saved recording's path. */
    String call() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Audio mode and speaker are read only after a work is active, so they show what the
        // recording set during the call.
        waitFor(() -> !InternalRecordingWork.activeWorks.isEmpty());
        int mode = audio.getMode();
        boolean speaker = audio.isSpeakerphoneOn();
        // 2200 ms passes the 2000 ms minimum that shouldDiscard enforces, so the recording is
        // kept.
        Thread.sleep(2200);
        duringCall.run();
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        waitFor(() -> InternalRecordingWork.recordings.size() == 1);
        // After the call ends the audio mode and speaker must be restored, whatever the recording
        // changed.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        // The path, mode and speaker are joined into one string, so a test checks them with a
        // single regex.
        return InternalRecordingWork.recordings.get(0) + " mode " + mode + " speaker " + speaker;
    }

    static RecordsFragment records(MainActivity activity) {
        return (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
    }

    @Test
    public void anIncomingCallIsRecordedSavedListedAndShownAsJustRecorded() throws Exception {
        preferences.write("callsAudioSource", "263");
        preferences.write("qPhoneForceInCommMode", true);
        // The list entry is stored normalized, while the call below rings with "+1 555-0100"; the
        // star proves both forms match.
        RecordingUtils.setInList(context, preferences, "autoStarCallees", "phone", "+15550100", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+1 555-0100");
        String result = call();
        // Mode 3 is AudioManager.MODE_IN_COMMUNICATION, forced by the preference above. In the
        // file name the callee's "+" has become "-".
        assertTrue(result, result.matches("All/phone_\\d{14}_-1 555-0100\\.amr mode 3 speaker false"));
        String key = result.substring(0, result.indexOf(".amr"));

        try (FileInputStream in = new FileInputStream(new File(LocalStorage.getRootPath(false), key + ".amr"))) {
            byte[] amr = in.readAllBytes();
            // The file begins with the AMR header, and over 1000 bytes confirms audio followed it.
            assertEquals("#!AMR\n", new String(amr, 0, 6, "US-ASCII"));
            assertTrue(amr.length > 1000);
        }
        RecordProperties properties = RecordPropertiesHelper.read(context, key);
        assertEquals("+1 555-0100", properties.getCallee());
        assertEquals(CallDirection.Incoming, properties.getDirection());
        // The stored duration covers at least the 2200 ms sleep less startup, so 2000 is a safe
        // lower bound.
        assertTrue(properties.getDuration() >= 2000);

        // The list rescans (the auto-star callee's call starred) and the "just recorded" cell shows; it closes itself after 10 s.
        waitFor(() -> JustRecordedPanel.instance != null && JustRecordedPanel.instance.cell != null);
        // The panel's cell refers to the recording by the same key as its properties, without
        // ".amr".
        assertEquals(key, JustRecordedPanel.instance.cell.call.filePath);
        waitFor(() -> Arrays.stream(records(activity).model.recordings).anyMatch(r -> r.filePath.equals(key) && r.starred));
        assertTrue(preferences.read("justRecordedIsVisible", false));
        // Idling 11 s passes the 10 s after which the cell closes and the visibility flag is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(JustRecordedPanel.instance.cell);
        assertFalse(preferences.read("justRecordedIsVisible", true));

        // The next start asks to check the recording quality of the first call.
        TextView prompt = records(Robolectric.buildActivity(MainActivity.class).setup().get()).refreshController.dialog.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.text_first_call_confirmation, context.getString(R.string.pref_title_phoneAudioSource)),
                prompt.getText().toString());
    }

    @Test
    public void recordingRules() throws Exception {
        // Names: the callee made safe for file names, cut so that the name fits.
        assertEquals("phone_20240102103000_a-b-c-d", CallRecording.generateBaseFileName("phone", "phone_20240102103000", "a_b/c:d", ".amr"));
        // A 300-character callee is cut so the name has 251 characters, which with the four of
        // ".amr" gives 255.
        assertEquals(251, CallRecording.generateBaseFileName("phone", "phone_20240102103000", "1".repeat(300), ".amr").length());
        // The boundary is 2000 ms: 1999 is discarded and 2000 is kept.
        assertTrue(CallRecording.shouldDiscard(context, preferences, 1999));
        assertFalse(CallRecording.shouldDiscard(context, preferences, 2000));

        // Auto-record on: all but the excluded callees; off: only the listed ones (numbers normalized).
        assertTrue(OnPhoneState.shouldRecord(context, preferences, "+1 (555) 0100"));
        RecordingUtils.setInList(context, preferences, "excludedCallees", "phone", "+15550100", true);
        assertFalse(OnPhoneState.shouldRecord(context, preferences, "+1 (555) 0100"));
        // With auto-record off, only listed callees are recorded; "555 0199" in the list matches
        // "5550199".
        preferences.write("autorecord", false);
        assertFalse(OnPhoneState.shouldRecord(context, preferences, "5550199"));
        RecordingUtils.setInList(context, preferences, "autorecordCallees", "phone", "555 0199", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+1 555 0100");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // The ringing number is neither listed nor recorded, so going off-hook starts no work.
        assertNull(OnPhoneState.currentWork);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        // An outgoing call takes the dialled number; with the microphone source the speaker is on.
        preferences.write("callsAudioSource", "1");
        preferences.write("useSpeakerForMicAudioSource", true);
        // The outgoing-call broadcast supplies the number, and the next off-hook uses it as the
        // callee.
        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550199"));
        String result = call();
        // Mode 0 is MODE_NORMAL, and the speaker is on because of the microphone-source
        // preference.
        assertTrue(result, result.matches("All/phone_\\d{14}_5550199\\.amr mode 0 speaker true"));
        RecordProperties properties = RecordPropertiesHelper.read(context, result.substring(0, result.indexOf(".amr")));
        assertEquals(CallDirection.Outgoing, properties.getDirection());
        assertFalse(properties.isStarred());
        // Only the recorded call is counted; the ring that was not recorded is not.
        assertEquals(1L, preferences.read("recordedCallsCounter", 0L));

        // The record button starts and stops a microphone recording, kept however short.
        activity.findViewById(R.id.btn_record).performClick();
        waitFor(() -> !InternalRecordingWork.activeWorks.isEmpty());
        // The second click stops the microphone recording; it is kept even though it is far
        // shorter than 2 s.
        activity.findViewById(R.id.btn_record).performClick();
        waitFor(() -> InternalRecordingWork.recordings.size() == 2);
        assertTrue(InternalRecordingWork.recordings.get(1).matches("All/mic_\\d{14}\\.amr"));
        // More than 6 bytes means audio frames follow the six-byte AMR header.
        assertTrue(new File(LocalStorage.getRootPath(false), InternalRecordingWork.recordings.get(1)).length() > 6);
    }

    @Test
    public void aShakeAboveTheThresholdMarksTheCallWithPremiumOnly() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The shake sends 3 g on one axis. It passes a threshold of 2.0 but not 3.5, so the
        // threshold is compared in multiples of gravity.
        preferences.write("shakeDetectorThreshold", 2.0f);
        Runnable shake = () -> shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0, 3f * SensorManager.GRAVITY_EARTH, 0}).setTimestamp(1).build());
        // purchaseState 1 is the billing library's purchased state, so initialize() below finds an
        // active subscription.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"s1\",\"purchaseTime\":1000,\"purchaseState\":1}", "");
        duringCall = () -> {
            shake.run();
            // Without a purchase, even a shake above the threshold adds no mark.
            assertTrue(InternalRecordingWork.activeWorks.get(0).recording.marks.isEmpty());
            BillingClient.setTestPurchase(BillingClient.SkuType.SUBS, purchase);
            BillingManager.getInstance(context).initialize();
            shadowOf(Looper.getMainLooper()).idle();
            preferences.write("shakeDetectorThreshold", 3.5f);
            shake.run();
            // With the purchase but a threshold above the shake, there is still no mark.
            assertTrue(InternalRecordingWork.activeWorks.get(0).recording.marks.isEmpty());
            preferences.write("shakeDetectorThreshold", 2.0f);
            shake.run();
        };
        String result = call();
        // Unpaid and below the threshold: no mark; then one mark at the call's current time, with a buzz.
        RecordProperties properties = RecordPropertiesHelper.read(context, result.substring(0, result.indexOf(".amr")));
        // Exactly one mark is stored, so the marks text parses as a single number of milliseconds.
        int mark = Integer.parseInt(properties.getTimelapseMarks());
        // The mark lands after the 2200 ms sleep and within the recording, so it uses the call's
        // time at the shake.
        assertTrue(mark >= 2200 && mark <= properties.getDuration());
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void theHelperStartsAVoipCallWithTheVoipSettingsAndStarsAnAutoStarCallee() throws Exception {
        ExternalRecordingWork.runningWorks.clear();
        preferences.write("voipCallsAudioSource", "257");
        preferences.write("voipCallsEnhanceAudioLevel", true);
        RecordingUtils.setInList(context, preferences, "autoStarCallees", "voip", "Bob", true);
        // Enqueuing with an "none" event starts the external work so it can receive the later
        // broadcasts.
        ExternalRecordingWork.enqueue(context, intent -> intent.putExtra("event", "none"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent push = new Intent("ExternalRecording").putExtra("event", "push").putExtra("type", "voip").putExtra("callee", "Bob")
                .putExtra("service", "voip.b").putExtra("timestamp", System.currentTimeMillis());
        context.sendBroadcast(push);
        // Two seconds of idling let the work answer the push with its start broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.galsatro.callrecorder.recordingStart".equals(i.getAction())).findFirst().get();
        assertEquals("257", start.getStringExtra("voipCallsAudioSource"));
        assertTrue(start.getBooleanExtra("voipCallsEnhanceAudioLevel", false));
        // The default passed is true, so the extra must be present and false for the assertion to
        // hold.
        assertFalse(start.getBooleanExtra("useSpeakerForVoipMicAudioSource", true));

        Uri uri = Uri.parse("content://" + ExternalCall.HELPER_PACKAGE + "/recordings/3");
        // The helper's recording is given as a content URI, registered here with a single byte so
        // the copy has something to read.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1}));
        context.sendBroadcast(new Intent("ExternalRecording").putExtra("event", "done").putExtra("type", "voip").putExtra("uri", uri.toString())
                .putExtra("filename", "voip_3.amr").putExtra("properties", "{\"callee\":\"Bob\",\"duration\":\"4000\"}"));
        // The finished voip recording is added to the same recordings list as internal ones.
        waitFor(() -> !InternalRecordingWork.recordings.isEmpty());
        // The callee "Bob" is on the voip auto-star list, so the copied recording's properties are
        // starred.
        assertTrue(RecordPropertiesHelper.read(context, "All/voip_3").isStarred());
    }
}
