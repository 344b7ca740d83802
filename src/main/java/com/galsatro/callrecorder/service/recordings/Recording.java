/*
 * Drives one recording from start to stop. start names and creates the output file, builds an
 * AndroidAudioRecord on an AudioCapture and starts it. If capture did not fail, it runs an AMR
 * encoder thread that reads frames from the same capture into the file, and it may register for
 * accelerometer events. stop stops the record, unregisters the sensor and waits for the encoder.
 * It then deletes the file or saves its duration, subclass properties and shake marks and
 * schedules a backup. Subclasses change the source, gain, name, discard rule and saved properties
 * by overriding, and stop must only follow a start that returned true.
 */
package com.galsatro.callrecorder.service.recordings;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Vibrator;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.galsatro.callrecorder.service.recorders.AndroidAudioProcessor;
import com.galsatro.callrecorder.service.recorders.AndroidAudioRecord;
import com.galsatro.callrecorder.uafs.CreateFileException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdManager;
import unnamed.AudioCapture;
import unnamed.ComponentHolder;
import unnamed.DateFormats;
import unnamed.DocumentFile;
import unnamed.MediaUtils;
import unnamed.MessageDispatcherHolder;
import unnamed.TaskRunnable;

/**
 * One recording in progress, of type "mic" here (subclasses record calls): 8 kHz PCM from an
 * AudioRecord, AMR-NB encoded into "All/<type>_<date>[_<callee>].amr" below the storage folder.
 * Stopping saves its properties and schedules its backup. With "recordingShakeMarkEnabled", a shake
 * above "shakeDetectorThreshold" (in g) marks the time (premium, as the player's marks).
 */
public class Recording implements SensorEventListener {
    /**
     * 8 kHz is the AMR-NB sample rate.
     */
    public static final int SAMPLE_RATE = 8000;
    /**
     * 320 bytes is one 20 ms frame: 160 mono 16-bit samples at 8 kHz.
     */
    public static final int FRAME_SIZE = 320;

    public final Context context;
    public final Preferences preferences;
    public final String type;
    public long startTime;
    public String path;
    public DocumentFile file;
    public AndroidAudioRecord record;
    public Thread encoder;
    /**
     * Milliseconds after startTime at which shakes were detected, in increasing order.
     */
    public final ArrayList<Integer> marks = new ArrayList<>();

    public Recording(Context context, Preferences preferences, String type) {
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        this.type = type;
    }

    /** "type_date", for example "mic_20240102103000". */
    public static String generateBaseFileName(String type, long time) {
        // The format instance is shared, so it is locked while formatting in case another thread
        // uses it at the same time.
        synchronized (DateFormats.fileDateFormat) {
            return type + "_" + DateFormats.fileDateFormat.format(new Date(time));
        }
    }

    public String getBaseFileName() {
        return generateBaseFileName(this.type, this.startTime);
    }

    public int getAudioSource() {
        return MediaRecorder.AudioSource.MIC;
    }

    public int getGain() {
        return 1;
    }

    /** Starts capturing; false when no file can be written or the microphone cannot be opened. */
    public boolean start() {
        // startTime is set first because the file name, the duration and the marks are all
        // measured from it.
        this.startTime = System.currentTimeMillis();
        this.path = "All/" + getBaseFileName() + ".amr";
        final OutputStream output;
        try {
            this.file = MediaUtils.createOutputFile(this.context, this.path);
            output = this.file.openOutputStream(false);
        } catch (CreateFileException | IOException e) {
            return false;
        }
        // One capture is shared by the recorder and the encoder, and its state tells whether
        // capture failed.
        final AudioCapture capture = new AudioCapture(FRAME_SIZE * 10, FRAME_SIZE);
        try {
            this.record = new AndroidAudioRecord(getAudioSource(), SAMPLE_RATE, capture, new AndroidAudioProcessor(getGain()));
        } catch (RuntimeException e) {
            capture.notifyState(2, 1);
        }
        if (this.record != null) {
            new ComponentHolder(this.record, 30, capture).startRecording();
        }
        // On failure the empty file is closed and deleted, so no zero-length recording is left
        // behind.
        if (capture.state == 2) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            this.file.delete();
            return false;
        }
        // The encoder only starts once capture is running; stop joins it to know the file is
        // complete.
        this.encoder = new Thread(new TaskRunnable(output, 1, new MessageDispatcherHolder(capture, FRAME_SIZE)), "AmrEncoder");
        this.encoder.start();
        // Shake marks are on unless the setting turns them off.
        if (this.preferences.read("recordingShakeMarkEnabled", true)) {
            final SensorManager sensors = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
        return true;
    }

    /** The properties this recording saves, beyond its length. */
    public void fillProperties(RecordProperties properties) {
    }

    /**
     * Stops and finishes the file. Returns its path below the storage folder, or null when the
     * recording was discarded as too short.
     */
    public String stop() {
        // The record is stopped first. The join below then waits, with no time limit, for the
        // encoder thread to end before the file is judged or saved.
        this.record.stop();
        ((SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        try {
            this.encoder.join();
        } catch (InterruptedException ignored) {
        }
        // The duration is wall-clock time from start to here, and includes the time spent waiting
        // for the encoder.
        final int duration = (int) (System.currentTimeMillis() - this.startTime);
        if (shouldDiscard(duration)) {
            this.file.delete();
            return null;
        }
        // The key is the path without its extension, for example "All/phone_<date>_x" for
        // "All/phone_<date>_x.amr".
        final String key = this.path.substring(0, this.path.lastIndexOf('.'));
        // Properties already stored under this key are read first, so only the fields set below
        // change.
        final RecordProperties properties = RecordPropertiesHelper.read(this.context, key);
        properties.setDuration(duration);
        fillProperties(properties);
        // Marks are only written when at least one was taken.
        if (!this.marks.isEmpty()) {
            properties.setTimelapseMarks(this.marks);
        }
        RecordPropertiesHelper.save(this.context, key, properties);
        BackupService.scheduleBackup(this.context, this.path);
        return this.path;
    }

    public boolean shouldDiscard(int duration) {
        return false;
    }

    /** One mark a second at most, as a shake gives several readings above the threshold. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        final float[] g = event.values;
        final int time = (int) (System.currentTimeMillis() - this.startTime);
        // Example: a reading of (0, 0, 29.4) m/s² gives 29.4 / 9.81, about 3.0 g, which is above
        // the default 2.5. A mark is taken unless one was added under 1000 ms before or the user
        // has no premium access.
        if (Math.sqrt(g[0] * g[0] + g[1] * g[1] + g[2] * g[2]) / SensorManager.GRAVITY_EARTH <= this.preferences.read("shakeDetectorThreshold", 2.5f)
                || !this.marks.isEmpty() && time - this.marks.get(this.marks.size() - 1) < 1000
                || !AdManager.getInstance(this.context).hasPremiumAccess()) {
            return;
        }
        this.marks.add(time);
        // Vibrates for 200 ms as feedback; on unless the setting turns it off.
        if (this.preferences.read("recordingShakeMarkVibrate", true)) {
            ((Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
