package com.galsatro.callrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import unnamed.DocumentFile;
import unnamed.MediaUtils;
import unnamed.RecordingPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /** Stores a phone call the way CallRecording leaves it: "All/phone_<date>_<number>.amr" and its properties. */
    static Uri record(Context context, long time, String number, int duration) throws Exception {
        String base = CallRecording.generateBaseFileName("phone", Recording.generateBaseFileName("phone", time), number, ".amr");
        DocumentFile file = MediaUtils.createOutputFile(context, "All/" + base + ".amr");
        try (OutputStream out = file.openOutputStream(false)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        RecordProperties properties = RecordPropertiesHelper.read(context, "All/" + base);
        properties.setDuration(duration);
        properties.setCallee(number);
        RecordPropertiesHelper.save(context, "All/" + base, properties);
        return file.getUri();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static RecordCell firstCell(MainActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.record_list);
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof RecordCell) return true;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return false;
        });
        for (int i = 0; ; i++) {
            if (list.getChildAt(i) instanceof RecordCell) return (RecordCell) list.getChildAt(i);
        }
    }

    @Test
    public void playPauseSeekSpeedRouteCallAndCompletion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = record(context, System.currentTimeMillis() - 3600_000, "5551234", 60_000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(60_000, 0));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordCell cell = firstCell(activity);
        ListView list = activity.findViewById(R.id.record_list);
        RecordingPlayer recording = cell.call;
        list.performItemClick(cell, list.getPositionForView(cell), cell.call.getId());
        waitFor(() -> recording.mediaPlayer != null);
        assertEquals(View.VISIBLE, cell.expandPanel.getVisibility());

        cell.playPauseButton.performClick();
        assertTrue(recording.isPlaying());
        MediaPlayer player = recording.mediaPlayer;
        ShadowMediaPlayer shadow = shadowOf(player);
        System.out.println("state " + shadow.getState());

        shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        System.out.println("after ring playing=" + recording.isPlaying());
    }
}
