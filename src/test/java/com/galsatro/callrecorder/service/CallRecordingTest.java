package com.galsatro.callrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.puliyal.SquareCircle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.CallDirection;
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

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = new Preferences(context);
        preferences.write("tutorialShown", true);
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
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

    /** Idles the main thread until condition holds (15 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    void phoneState(String state, String number) {
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Off-hook for a bit over 2 s; gives the saved recording's path. */
    String call() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        waitFor(() -> !InternalRecordingWork.activeWorks.isEmpty());
        int mode = audio.getMode();
        boolean speaker = audio.isSpeakerphoneOn();
        Thread.sleep(2200);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        waitFor(() -> InternalRecordingWork.recordings.size() == 1);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        return InternalRecordingWork.recordings.get(0) + " mode " + mode + " speaker " + speaker;
    }

    static RecordsFragment records(MainActivity activity) {
        return (RecordsFragment) activity.getSupportFragmentManager().findFragmentByTag(RecordsFragment.class.toString());
    }

    @Test
    public void anIncomingCallIsRecordedSavedListedAndShownAsJustRecorded() throws Exception {
        preferences.write("callsAudioSource", "263");
        preferences.write("qPhoneForceInCommMode", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+1 555-0100");
        String result = call();
        assertTrue(result, result.matches("All/phone_\\d{14}_-1 555-0100\\.amr mode 3 speaker false"));
        String key = result.substring(0, result.indexOf(".amr"));

        try (FileInputStream in = new FileInputStream(new File(LocalStorage.getRootPath(false), key + ".amr"))) {
            byte[] amr = in.readAllBytes();
            assertEquals("#!AMR\n", new String(amr, 0, 6, "US-ASCII"));
            assertTrue(amr.length > 1000);
        }
        RecordProperties properties = RecordPropertiesHelper.read(context, key);
        assertEquals("+1 555-0100", properties.getCallee());
        assertEquals(CallDirection.Incoming, properties.getDirection());
        assertTrue(properties.getDuration() >= 2000);

        // The list rescans and the "just recorded" cell shows; it closes itself after 10 s.
        waitFor(() -> JustRecordedPanel.instance != null && JustRecordedPanel.instance.cell != null);
        assertEquals(key, JustRecordedPanel.instance.cell.call.filePath);
        waitFor(() -> Arrays.stream(records(activity).model.recordings).anyMatch(r -> r.filePath.equals(key)));
        assertTrue(preferences.read("justRecordedIsVisible", false));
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
        assertEquals(251, CallRecording.generateBaseFileName("phone", "phone_20240102103000", "1".repeat(300), ".amr").length());
        assertTrue(CallRecording.shouldDiscard(context, preferences, 1999));
        assertFalse(CallRecording.shouldDiscard(context, preferences, 2000));

        // Auto-record on: all but the excluded callees; off: only the listed ones (numbers normalized).
        assertTrue(OnPhoneState.shouldRecord(context, preferences, "+1 (555) 0100"));
        RecordingUtils.setInList(context, preferences, "excludedCallees", "phone", "+15550100", true);
        assertFalse(OnPhoneState.shouldRecord(context, preferences, "+1 (555) 0100"));
        preferences.write("autorecord", false);
        assertFalse(OnPhoneState.shouldRecord(context, preferences, "5550199"));
        RecordingUtils.setInList(context, preferences, "autorecordCallees", "phone", "555 0199", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+1 555 0100");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertNull(OnPhoneState.currentWork);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        // An outgoing call takes the dialled number; with the microphone source the speaker is on.
        preferences.write("callsAudioSource", "1");
        preferences.write("useSpeakerForMicAudioSource", true);
        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550199"));
        String result = call();
        assertTrue(result, result.matches("All/phone_\\d{14}_5550199\\.amr mode 0 speaker true"));
        assertEquals(CallDirection.Outgoing, RecordPropertiesHelper.read(context, result.substring(0, result.indexOf(".amr"))).getDirection());
        assertEquals(1L, preferences.read("recordedCallsCounter", 0L));

        // The record button starts and stops a microphone recording, kept however short.
        activity.findViewById(R.id.btn_record).performClick();
        waitFor(() -> !InternalRecordingWork.activeWorks.isEmpty());
        activity.findViewById(R.id.btn_record).performClick();
        waitFor(() -> InternalRecordingWork.recordings.size() == 2);
        assertTrue(InternalRecordingWork.recordings.get(1).matches("All/mic_\\d{14}\\.amr"));
        assertTrue(new File(LocalStorage.getRootPath(false), InternalRecordingWork.recordings.get(1)).length() > 6);
    }
}
