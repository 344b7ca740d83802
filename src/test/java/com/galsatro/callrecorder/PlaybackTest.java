/*
 * Plays saved call recordings through the real main activity under Robolectric and checks the row,
 * the player, system services and preferences. The static helpers, which RecordActionsTest reuses,
 * save a recording with its properties, register it with the shadow media player, find its row and
 * open its player. Each test prepares files and device state before starting the activity so the
 * list loads them. UI work runs on the main looper, so steps either idle it or poll with waitFor.
 */
package com.galsatro.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.service.recordings.Recording;
import com.galsatro.callrecorder.ui.activities.MainActivity;
import com.galsatro.callrecorder.ui.components.RecordCell;
import com.puliyal.SquareCircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import unnamed.DocumentFile;
import unnamed.MediaUtils;
import unnamed.RecordingPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /** A phone call as CallRecording leaves it: "All/phone_<date>_<number>.amr" and its properties; returns the base path. */
    static String record(Context context, long time, String number, int duration) throws Exception {
        // The base is built with both generateBaseFileName helpers so other tests can rebuild the
        // same base from the time and the number, as the rename check in RecordActionsTest does.
        String base = "All/" + CallRecording.generateBaseFileName("phone", Recording.generateBaseFileName("phone", time), number, ".amr");
        DocumentFile file = MediaUtils.createOutputFile(context, base + ".amr");
        try (OutputStream out = file.openOutputStream(false)) {
            // Only a 6-byte header is written. Playback depends on what playable registers, while
            // the share check in RecordActionsTest reads these bytes back.
            out.write("#!AMR\n".getBytes());
        }
        // Reading before saving relies on read returning a properties object for a base that has
        // none yet; only the duration and the callee are then set.
        RecordProperties properties = RecordPropertiesHelper.read(context, base);
        properties.setDuration(duration);
        properties.setCallee(number);
        RecordPropertiesHelper.save(context, base, properties);
        return base;
    }

    /** The device side: the media player can play the file for duration ms. */
    static void playable(Context context, String base, int duration) throws Exception {
        // MediaInfo(duration, 0) gives the shadow player that length and no preparation delay; the
        // entry is keyed by the data source built from the file's Uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, fileUri(context, base)), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    static Uri fileUri(Context context, String base) throws Exception {
        // createOutputFile is called again only to map the base to its Uri. Other checks call
        // exists() on its result, so it resolves to the existing file rather than making a new
        // one.
        return MediaUtils.createOutputFile(context, base + ".amr").getUri();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 250 rounds of 20 ms, about 5 s in all, and idles the main looper each round
        // so posted UI work can run. A condition that is already true skips the loop, and the
        // final assert then passes.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The row of the recording whose file starts with prefix, once the list shows it. */
    static RecordCell cell(MainActivity activity, String prefix) throws InterruptedException {
        ListView list = activity.findViewById(R.id.record_list);
        RecordCell[] found = new RecordCell[1];
        waitFor(() -> {
            // Measuring and laying out at 720 by 1280 each round makes the list create rows for
            // data that arrived since the last pass. Only rows that fit become children, so a
            // recording far down the list would not be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // fileName has no "All/" folder part, so callers pass prefixes without it; when
                // several rows match, the last one wins.
                if (row instanceof RecordCell && ((RecordCell) row).call.fileName.startsWith(prefix)) {
                    found[0] = (RecordCell) row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A tap on the row opens its playback panel once the player is ready. */
    static RecordingPlayer open(MainActivity activity, RecordCell cell) throws InterruptedException {
        ListView list = activity.findViewById(R.id.record_list);
        RecordingPlayer recording = cell.call;
        list.performItemClick(cell, list.getPositionForView(cell), recording.getId());
        // The player may be created later on the looper, so this polls for mediaPlayer instead of
        // checking right after the click.
        waitFor(() -> recording.mediaPlayer != null);
        assertEquals(View.VISIBLE, cell.expandPanel.getVisibility());
        return recording;
    }

    /** A device of the phone; each has its own id, as on a device. */
    static AudioDeviceInfo device(int type, int id) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // Sets the id by reflection inside the device's port handle, so getId() returns the given
        // value for each device.
        ReflectionHelpers.setField(ReflectionHelpers.getField(ReflectionHelpers.getField(device, "mPort"), "mHandle"), "mId", id);
        return device;
    }

    static int icon(RecordCell cell) {
        return shadowOf(cell.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playPauseSeekSpeedIncomingCallAndCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String base = record(context, System.currentTimeMillis() - 3600_000, "5551234", 60_000);
        playable(context, base, 60_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordCell cell = cell(activity, "phone_");
        RecordingPlayer recording = open(activity, cell);

        // Starting playback must hold a wake lock, keep the screen on and reach communication
        // mode; the mode is polled because it may only be set later on the looper.
        cell.playPauseButton.performClick();
        assertTrue(recording.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(cell));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AudioManager audio = context.getSystemService(AudioManager.class);
        waitFor(() -> audio.getMode() == AudioManager.MODE_IN_COMMUNICATION);

        cell.playPauseButton.performClick();
        assertFalse(recording.isPlaying());
        assertEquals(R.drawable.ic_play, icon(cell));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        cell.playPauseButton.performClick();
        assertTrue(recording.isPlaying());

        // The user drags the seek bar to the middle.
        SeekBar seekBar = cell.seekBar;
        // Calls the listener directly with fromUser true, as a drag would; max / 2 is the middle
        // of the 60 s file.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, seekBar.getMax() / 2, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The seek lands on 30 000 ms, and the 100 ms idle then plays on to about 30 100; a delta
        // of 100 accepts anything from 30 000 to 30 200.
        assertEquals(30_100, recording.mediaPlayer.getCurrentPosition(), 100);
        assertEquals(seekBar.getMax() / 2, seekBar.getProgress(), 1);
        assertEquals("00:30 / 01:00", cell.durationView.getText().toString());

        // The speed is kept per record type.
        cell.speedButton.performClick();
        // One press from the default gives 1.25x; the outputSpeed preference is a map from record
        // type, here "phone", to the speed text.
        assertEquals("1.25x", cell.speedButton.getText().toString());
        HashMap<String, String> speeds = new HashMap<>();
        new Preferences(context).read("outputSpeed", speeds);
        assertEquals("1.25", speeds.get("phone"));

        // A ringing phone pauses playback.
        shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // This is checked right after the state change with no idle, so the pause must happen
        // during the call-state notification itself.
        assertFalse(recording.isPlaying());
        assertEquals(R.drawable.ic_play, icon(cell));
        shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);

        // Played to the end: the row shows it stopped, and the finished playback is counted.
        cell.playPauseButton.performClick();
        // Playback resumes from about 30.1 s. Thirty-one seconds of looper time is more than the
        // roughly 29.9 s left even at normal speed, so the file reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(recording.isPlaying());
        assertEquals(R.drawable.ic_play, icon(cell));
        assertEquals("01:00", cell.durationView.getText().toString());
        assertEquals(1L, new Preferences(context).read("callRecordPlaybackDoneCounter", 0L));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void audioRouteFollowsButtonProximityAndHeadsetAndErrorsShow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = context.getSystemService(AudioManager.class);
        shadowOf(audio).addAvailableCommunicationDevice(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 1), false);
        shadowOf(audio).addAvailableCommunicationDevice(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, 2), false);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        SensorManager sensors = context.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(proximity);

        long now = System.currentTimeMillis();
        String good = record(context, now - 3600_000, "5551234", 60_000);
        playable(context, good, 60_000);
        String bad = record(context, now - 7200_000, "5550000", 60_000);
        // The bad recording has no media info but an IOException instead, so the shadow player
        // fails when the app opens it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, fileUri(context, bad)), new IOException("unreadable"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // substring(4) drops the four characters of "All/", because rows compare against the file
        // name alone.
        RecordCell cell = cell(activity, good.substring(4));
        RecordingPlayer recording = open(activity, cell);

        // Auto: the speaker, or the earpiece while the phone is at the ear.
        cell.playPauseButton.performClick();
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.getCommunicationDevice().getType());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, audio.getCommunicationDevice().getType());
        // The route button steps through speaker, earpiece and Bluetooth (none here: the speaker).
        cell.routeButton.performClick();
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.getCommunicationDevice().getType());
        cell.routeButton.performClick();
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, audio.getCommunicationDevice().getType());
        cell.routeButton.performClick();
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.getCommunicationDevice().getType());
        // A plugged headset takes the sound.
        shadowOf(audio).addOutputDevice(device(AudioDeviceInfo.TYPE_WIRED_HEADSET, 3), false);
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // A null communication device means the routing was cleared, so the headset, which was
        // added as an output device, takes the sound; playback keeps running.
        assertNull(audio.getCommunicationDevice());
        assertTrue(recording.isPlaying());

        // A file the player cannot open: the row says so.
        RecordCell broken = cell(activity, bad.substring(4));
        ListView list = activity.findViewById(R.id.record_list);
        // The row is clicked directly because its player is expected never to open, and open()
        // would wait for mediaPlayer.
        list.performItemClick(broken, list.getPositionForView(broken), broken.call.getId());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.text_error_playback), ShadowToast.getTextOfLatestToast());
        assertNull(broken.call.mediaPlayer);
        // Tapping another row collapses the one that was open, even though the new row's player
        // failed.
        assertFalse(recording.expanded);
    }
}
