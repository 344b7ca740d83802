/*
 * Represents one call-recording file as a list item and plays it. load parses the
 * underscore-separated file name into a record type, a date and callee parts, and picks up the
 * stored record properties. refreshInfo later turns these into display fields once, under a lock.
 * setExpanded loads or hands off the MediaPlayer. setPlaybackActive sets up or tears down
 * everything that surrounds playback (progress handler, wake lock, proximity sensor, call-state
 * listener, audio routing) and is reached from togglePlayPause and from collapsing. Changes to
 * properties are saved and a backup is scheduled, and the attached view in uiHolder is refreshed
 * when one is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.google.android.gms.maps.model.LatLng;
import com.puliyal.SquareCircle.R;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

public final class RecordingPlayer implements StableIdItem, CallAudioController {

    /**
     * Supplies the record properties for filePath when load is not given them.
     */
    public final RecordPropertiesLoader listener;

    public final Context context;
    public final DocumentFile file;

    public String recordType;
    public String fileName;
    public String filePath;
    public Date date;
    public Calendar calendar;
    /**
     * Holds the file-name tokens while the display fields are still to be built. refreshInfo
     * clears it when done, so non-null means work is pending. It is volatile so the unlocked first
     * check sees the cleared value.
     */
    public volatile ArrayList nameParts = null;

    public String title = null;
    public String subtitle = null;
    public String contactName = null;
    public Uri photoUri = null;
    public String contactLookup = null;
    public String dateText = null;
    public int duration = 0;
    /**
     * Built in load from the record time and this object's hashCode.
     */
    public long id;
    /**
     * refreshInfo sets this to the file's length.
     */
    public long position = 0;
    public boolean starred = false;
    public String comment = null;
    public RecordProperties recordProperties;
    public CallDirection direction = CallDirection.Unknown;
    public LatLng location = null;
    public String address = null;
    public volatile boolean expanded = false;
    public boolean selectionMode = false;
    public int unusedIndex = -1;
    /**
     * Speakerphone state saved at activation: 1 for on, 0 for off, -1 when nothing is saved. The
     * pre-S deactivation path restores it.
     */
    public int savedSpeakerState = -1;
    /**
     * True while this player has started Bluetooth SCO, so startBluetoothSco and stopBluetoothSco
     * are each called once per cycle.
     */
    public boolean bluetoothScoOn = false;
    /**
     * Volume stream of the host activity before playback, or -1 when none is saved.
     */
    public int savedVolumeStream = -1;
    /**
     * Non-null exactly while playback is active. setPlaybackActive uses it as the active flag, and
     * it must be created on a thread with a Looper.
     */
    public Handler handler;
    public PlaybackRunnable progressRunnable;
    /** The audio mode before playback switched it, given back when playback ends. */
    public int savedMode;

    public RecordingPlayer(Context context, String globalPath, DocumentFile file, RecordPropertiesLoader listener) {
        this.listener = listener;
        this.file = file;
        this.context = context;
        load(globalPath, null);
    }

    public final void load(String globalPath, RecordProperties props)
    {
        // A null name is treated as empty, which yields an empty record type and the fallback date
        // below.
        fileName = FileNames.normalize((file.getName() == null) ? "" : file.getName());

        filePath = globalPath + File.separator + fileName;
        // Reuses the given properties when present, so a reload avoids a second lookup.
        recordProperties = (props == null) ? listener.loadProperties(filePath) : props;

        final ArrayList<String> parts = new ArrayList<>();
        // StringTokenizer drops empty tokens, so "zoom__X" yields [zoom, X], and a date at index 1
        // is not guaranteed to be the second underscore field.
        final StringTokenizer st = new StringTokenizer(fileName, "_");
        while(st.hasMoreTokens())
            parts.add(st.nextToken());

        recordType = parts.size() > 0 ? parts.get(0) : "";
        final String strDate = parts.size() > 1 ? parts.get(1) : "";
        Date date;
        try {
            final SimpleDateFormat format = DateFormats.fileDateFormat;
            // the shared format is not thread-safe
            synchronized (format) {
                // With a ParsePosition, parse returns null instead of throwing on text it cannot
                // read. The catch covers any other failure, and either case ends with the epoch
                // date below.
                date = format.parse(strDate, new ParsePosition(0));
            }
        } catch (Exception ex) {date = null;}
        this.date =  date == null ? new Date(0) : date;

        this.nameParts = parts;
        // The calendar is the record's day at midnight in the default time zone, for grouping by
        // day.
        this.calendar = Calendar.getInstance();
        calendar.setTime(this.date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Puts the record time in the high bits, shifted left by 32, and ORs in the identity hash.
        // Two records with the same time still differ in most cases.
        id = (this.date.getTime() << 32) | hashCode();
    }

    public static void stopAll(final Context context, final RecordingPlayer[] players, boolean async, Runnable onDone) {
        // Collapsing first releases each player's MediaPlayer and ends active playback before the
        // batch task runs.
        for (RecordingPlayer player : players)
            player.setExpanded(false);
        final BatchRunnable r = new BatchRunnable(players, 7, context);
        // In async mode onDone is handed to the background task. Otherwise it runs on the calling
        // thread right after the batch finishes; a null onDone is skipped.
        if(async)
            new BackgroundTask(r, 2, onDone).executeOnExecutor(ExecutorHolder.executor, new Void[0]);
        else {
            r.run();
            if(onDone != null)
                onDone.run();
        }
    }

    public BackupRequest uiHolder;
    public MediaPlayer mediaPlayer;
    public ProximitySensorListener proximityListener;
    public android.os.PowerManager.WakeLock wakeLock;
    public CallStateListener phoneListener;

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final int getSavedMode() {
        return savedMode;
    }

    @Override
    public final void setSavedMode(int mode) {
        savedMode = mode;
    }

    public final int getCurrentPosition() {
        // Reads the field once, because setExpanded can set it to null between a check and a
        // call.
        final MediaPlayer player = mediaPlayer;
        if(player == null)
            return 0;
        return player.getCurrentPosition();
    }

    public final ArrayList getTimelapseRatios() {
        final ArrayList result = new ArrayList<>();
        // refreshInfo supplies duration. A zero duration returns an empty list instead of dividing
        // by zero.
        refreshInfo();
        if(duration == 0)
            return result;
        for (Object mark: getTimelapseMarks()) {
            // Each mark is clamped to [0, duration] before it becomes a fraction. With duration
            // 60000, mark 15000 gives 0.25, 70000 gives 1.0 and -5 gives 0.0.
            final int imark = Math.min(Math.max(0, (Integer) mark), duration);
            final float fmark = imark / ((float)duration);
            result.add(fmark);
        }
        return result;
    }

    public final ArrayList getTimelapseMarks() {
        ArrayList result = new ArrayList<>();
        // Marks are stored as space-separated integers. Tokens that do not parse are skipped, and
        // the result is sorted ascending, so "300 x 100" gives [100, 300] and null gives an empty
        // list.
        final String buf = recordProperties.getTimelapseMarks();

        if(buf != null) {
            for (String item : buf.split(" ")) {
                try {
                    result.add(Integer.parseInt(item));
                } catch (NumberFormatException ex) { }
            }
        }

        Collections.sort(result);
        return result;
    }

    public final boolean isPlaying() {
        // Reads the field once, for the same reason as getCurrentPosition.
        final MediaPlayer player = mediaPlayer;
        return player != null && player.isPlaying();
    }

    public final void refreshInfo() {
        // The unlocked check makes repeat calls cheap. The second check inside the lock stops a
        // thread that waited from rebuilding fields another thread has already filled.
        if(nameParts == null) return;
        synchronized (this) {
            if (nameParts == null) return;
            final ArrayList nl = nameParts;

            String title, subtitle, contactName = "";
            Uri photoUri = null;
            String contactLookup = null;

            // Microphone, zoom and gmeet records show a fixed localized title. Every other type
            // takes its title from the stored callee.
            if (recordType.equals("mic")) {
                title = context.getString(R.string.text_mic_record);
                subtitle = title;
            } else if (recordType.equals("zoom")) {
                title = context.getString(R.string.text_zoom_record);
                subtitle = title;
            } else if (recordType.equals("gmeet")) {
                title = context.getString(R.string.text_gmeet_record);
                subtitle = title;
            } else {
                title = recordProperties.getCallee();

                // When the callee is empty, the tokens from index 2 onward are joined back with
                // "_", so "phone_D_John_Smith" gives the title "John_Smith".
                if (title.isEmpty() && nl.size() > 2) {
                    title = TextUtils.join("_", nl.subList(2, nl.size()));
                }

                subtitle = title.isEmpty() ? context.getString(R.string.text_unknown_contact) : title;

                // Only phone records with a title go through the contact lookup, which may replace
                // the subtitle with a display name and add a photo.
                if (recordType.equals("phone") && !TextUtils.isEmpty(title)) {
                    final CachedResult info = CachedResult.lookup(context, title);
                    contactLookup = info.lookupKey;
                    contactName = info.contactName;
                    if (info.displayName != null)
                        subtitle = info.displayName;
                    if (info.photoUri != null)
                        photoUri = Uri.parse(info.photoUri);
                }
            }

            this.title = title;
            this.subtitle = subtitle;
            this.contactName = contactName;
            this.photoUri = photoUri;
            this.contactLookup = contactLookup;

            this.dateText = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(date);
            this.duration = recordProperties.getDuration();
            this.location = recordProperties.getLocation();
            // Direction is taken from the properties only for phone records. Other types keep
            // Unknown.
            if (recordType.equals("phone"))
                this.direction = recordProperties.getDirection();
            this.starred = recordProperties.isStarred();
            this.comment = recordProperties.getComment();
            this.address = recordProperties.getAddress();

            this.position = file.length();
            // Clearing the tokens marks the info as built, so later calls return at once until
            // load runs again.
            nameParts = null;
        }
    }

    public final void applyAudioRouting()
    {
        // Legacy stream id used for the volume keys when routing to Bluetooth.
        final int STREAM_BLUETOOTH_SCO = 6;

        boolean speaker = false, bt = false;
        // -1 means no preferred device. On S and later it clears the communication device.
        int deviceType = -1;

        boolean headset = DeviceUtils.isHeadsetConnected(context);
        boolean btAvailable = DeviceUtils.isBluetoothConnected(context);

        final BackupRequest req = uiHolder;
        // With a wired headset, or with no attached view, the defaults stay: speaker off, no
        // Bluetooth, no preferred device.
        if(!headset && req != null) {
            final CallRecordView crv = (CallRecordView)req.view;
            final int outputMode = crv.getOutputMode();
            // Output mode from the view: 0 is auto, 1 speaker, 2 earpiece, 3 Bluetooth. Any other
            // value keeps the defaults.
            switch (outputMode){
                case 0: // Auto
                    if(btAvailable) {
                        bt = true; deviceType = AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
                    } else {
                        // In auto mode without Bluetooth, the proximity reading picks the device:
                        // near gives the earpiece, otherwise the speaker. With no registered
                        // sensor, the speaker is used.
                        boolean earOn = (proximityListener != null && proximityListener.near);
                        speaker = !earOn; // Ear off -> speaker
                        deviceType = earOn ? AudioDeviceInfo.TYPE_BUILTIN_EARPIECE : AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
                    }
                    break;
                case 1: // Speaker
                    speaker = true; deviceType = AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
                    break;
                case 2: // Earpiece
                    deviceType = AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                    break;
                case 3: // Bluetooth
                    bt = true;
                    deviceType = AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
                    break;
            }
        }

        // On S and later, routing goes through the communication-device API and the legacy calls
        // below are skipped by the return.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            if(deviceType != -1) {
                AudioDeviceInfo newDevice = null;
                for (AudioDeviceInfo deviceInfo : am.getAvailableCommunicationDevices()) {
                    if(deviceInfo.getType() == deviceType) {
                        newDevice = deviceInfo;
                        break;
                    }
                }
                // When Bluetooth was asked for but no SCO device is offered, the built-in speaker
                // is used instead.
                if(newDevice == null && deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
                    for (AudioDeviceInfo deviceInfo : am.getAvailableCommunicationDevices()) {
                        if(deviceInfo.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                            newDevice = deviceInfo;
                            break;
                        }
                    }
                if(newDevice != null) {
                    final AudioDeviceInfo currentDevice = am.getCommunicationDevice();
                    // The device is set only when it differs from the current one, which avoids
                    // needless switches on repeated calls.
                    if(currentDevice == null || currentDevice.getId() != newDevice.getId())
                        am.setCommunicationDevice(newDevice);
                }
            } else
                am.clearCommunicationDevice();

            if(context instanceof Activity)
                ((Activity)context).setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            return;
        }

        final AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        am.setSpeakerphoneOn(speaker);
        // When the speakerphone did not switch on at once, a follow-up task is posted 50 ms later.
        // This happens only while a handler exists, that is, while playback is active.
        if(speaker && !am.isSpeakerphoneOn())
            if(handler != null)
                handler.postDelayed(new PlaybackRunnable(this, 1), 50);
        am.setBluetoothScoOn(bt);
        try {
            if(bt) {
                if(!bluetoothScoOn) {
                    am.startBluetoothSco();
                    bluetoothScoOn = true;
                }
            } else {
                if(bluetoothScoOn) {
                    am.stopBluetoothSco();
                    bluetoothScoOn = false;
                }
            }
        } catch (SecurityException ex) {}

        if(context instanceof Activity)
            ((Activity)context).setVolumeControlStream(bt ? STREAM_BLUETOOTH_SCO : AudioManager.STREAM_VOICE_CALL);
    }

    public final void setPlaybackActive(boolean active) {

        // The handler exists only while active, so its presence tells the current state without
        // another flag.
        final boolean wasAnimating = (handler != null);
        if(active != wasAnimating) {
            final Context context = this.context;
            if(!active) {
                // The position is read before any teardown so it still reflects where playback
                // stopped.
                final int lastPosition = getCurrentPosition();
                refreshInfo();
                // Playback that got past 60% of the duration counts as done, except for microphone
                // records. With duration 100000 ms the threshold is 60000, so stopping at 61000
                // bumps the counter and sends the broadcast.
                if (lastPosition > (duration * 60/100) && !"mic".equals(recordType)) {
                    final Preferences preferences = new Preferences(context);
                    preferences.write("callRecordPlaybackDoneCounter", preferences.read("callRecordPlaybackDoneCounter", 0L) + 1);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.galsatro.callrecorder_callRecordPlaybackDone"));
                }
            }

            if (active) {
                // new Handler() binds to the calling thread's Looper. The first progress tick runs
                // after 100 ms.
                handler = new Handler();
                handler.postDelayed(progressRunnable = new PlaybackRunnable(this, 0), 100);

                // Unless the preference turns it off, a proximity wake lock blanks the screen
                // while the phone is held to the ear.
                boolean useProximity = !new Preferences(context).read("dontUsePlaybackProximity", false);
                final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (useProximity && powerManager != null) {
                    wakeLock = powerManager.newWakeLock(android.os.PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "cacr:playback");
                    if (wakeLock != null && !wakeLock.isHeld())
                        wakeLock.acquire();
                }

                final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Saved so the pre-S teardown can put the speakerphone back as it was.
                savedSpeakerState = am.isSpeakerphoneOn() ? 1 : 0;

                ExecutorHolder.executor.execute(new TaskRunnable(this, am, 10, false));

                if (context instanceof Activity) {
                    final Activity host = (Activity)context;
                    // Saves the activity's volume stream for restoring, and keeps the screen on
                    // while playing.
                    savedVolumeStream = host.getVolumeControlStream();
                    host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                if(useProximity && proximityListener == null) {
                    final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    final ProximitySensorListener listener = new ProximitySensorListener(this);
                    final Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                    // On a device without a proximity sensor, proximityListener stays null and
                    // auto routing treats the ear as away.
                    if (proximity != null) {
                        sensorManager.registerListener(listener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
                        proximityListener = listener;
                    }
                }

                if(phoneListener == null) {
                    try {
                        final TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // phoneListener is assigned while the arguments are evaluated, before
                        // listen runs. If listen throws, the field stays set and teardown still
                        // calls listen with LISTEN_NONE.
                        teleManager.listen(phoneListener = new CallStateListener(this, teleManager), PhoneStateListener.LISTEN_CALL_STATE);
                    } catch (Exception ex) {}
                }
                // Routing runs last, after the handler and proximity listener exist, because it
                // reads both.
                applyAudioRouting();
            } else {
                // Removing every pending message also drops a queued speaker retry, not only the
                // progress ticks.
                handler.removeCallbacksAndMessages(null);
                handler = null;
                progressRunnable = null;

                final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                ExecutorHolder.executor.execute(new AnimationEndAction(this, am, 10, false));

                if (context instanceof Activity) {
                    final Activity host = (Activity)context;
                    // The saved stream is restored only when one was saved, then the marker is
                    // reset to -1.
                    if(savedVolumeStream != -1) {
                        host.setVolumeControlStream(savedVolumeStream);
                        savedVolumeStream = -1;
                    }
                    host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }

                // On S and later, clearing the communication device undoes the routing and the
                // saved speaker state is just discarded. Older versions restore the speakerphone
                // and stop SCO only if this player started it.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    am.clearCommunicationDevice();
                    savedSpeakerState = -1;
                } else {
                    if (savedSpeakerState != -1) {
                        am.setSpeakerphoneOn(savedSpeakerState == 1);
                        savedSpeakerState = -1;
                    }
                    if (bluetoothScoOn) {
                        am.stopBluetoothSco();
                        bluetoothScoOn = false;
                    }
                }

                if(proximityListener != null) {
                    final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    sensorManager.unregisterListener(proximityListener);
                    proximityListener = null;
                }
                // The wake lock is released only if still held, then dropped so the next
                // activation creates a new one.
                if(wakeLock != null) {
                    if(wakeLock.isHeld())
                        wakeLock.release();
                    wakeLock = null;
                }
                if(phoneListener != null) {
                    try {
                        // The field is cleared before unregistering, so it ends up null even if
                        // listen throws.
                        final CallStateListener listener = phoneListener;
                        phoneListener = null;
                        final TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        teleManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                    } catch (Exception ex) {}
                }
            }
        }
        // The view refresh runs on every call, including when the active state did not change.
        if(uiHolder != null) {
            final boolean playing = isPlaying();
            final int position = getCurrentPosition();
            refreshInfo();
            final int duration = this.duration;
            ((CallRecordView)uiHolder.view).setPlaybackState(playing);
            ((CallRecordView)uiHolder.view).refreshInfo();
            ((CallRecordView)uiHolder.view).setPlaybackProgress(duration > 0 ? (position / (float)duration) : 0);
        }
    }

    public final void togglePlayPause() {
        final MediaPlayer mediaPlayer = this.mediaPlayer;
        if(mediaPlayer != null) {
            try {
                // Exceptions from a player in an unusable state are ignored. The active state
                // below then follows what the player actually reports, so a failed start ends up
                // inactive.
                boolean wasPlaying = mediaPlayer.isPlaying();
                if(wasPlaying)
                    mediaPlayer.pause();
                else {
                    mediaPlayer.start();
                    // Speed is reapplied on every start because it is read from preferences each
                    // time.
                    applySpeed();
                }
            }
            catch (Exception ex) {}
        }
        // With no player loaded, isPlaying is false and this only deactivates and refreshes the
        // view.
        setPlaybackActive(isPlaying());
    }

    public final void saveTimelapseMarks(ArrayList marks) {
        // Same save order as setStarred: update properties, touch the file, save, then schedule a
        // backup of its relative path.
        recordProperties.setTimelapseMarks(marks);

        file.touch();

        RecordPropertiesHelper.save(context, filePath, recordProperties);
        BackupService.scheduleBackup(context, file.getRelativePath());

        final BackupRequest holder = uiHolder;
        if(holder != null)
            ((CallRecordView)holder.view).refreshControls();
    }

    public final void seekTo(float fraction, boolean silent) {
        final MediaPlayer mp = mediaPlayer;
        if(mp != null) {
            try {
                // The fraction is scaled by the player's own duration, not the stored one. For
                // example, 0.5 of 120000 ms seeks to 60000.
                mp.seekTo((int)(fraction * mp.getDuration()));
                final BackupRequest h = uiHolder;
                // A silent seek skips the view update, for callers that refresh the view
                // themselves.
                if(h != null && !silent) {
                    final boolean playing = isPlaying();
                    final int position = getCurrentPosition();
                    refreshInfo();
                    final int duration = this.duration;
                    final CallRecordView view = (CallRecordView)h.view;
                    view.setPlaybackState(playing);
                    view.refreshInfo();
                    view.setPlaybackProgress(duration > 0 ? (position / (float)duration) : 0);
                }
            } catch (Exception ex) {}
        }
    }

    /** Shows the playback state, position and progress in the attached view. */
    public final void refresh() {
        final BackupRequest h = uiHolder;
        if (h != null) {
            final CallRecordView view = (CallRecordView)h.view;
            refreshInfo();
            view.setPlaybackState(isPlaying());
            view.refreshInfo();
            view.setPlaybackProgress(duration > 0 ? (getCurrentPosition() / (float)duration) : 0);
        }
    }

    /**
     * Expanding loads the player in the background. Collapsing deactivates playback while the
     * player still tells its position, then hands the MediaPlayer to the executor and clears the
     * field.
     */
    public final void setExpanded(boolean expanded) {
        if(expanded != this.expanded) {
            this.expanded = expanded;

            // Loading runs on the shared executor, so mediaPlayer is still null right after this
            // returns.
            if(expanded)
                new PlayerLoadTask(this, 2).executeOnExecutor(ExecutorHolder.executor, new Void[0]);
            else if (mediaPlayer != null) {
                setPlaybackActive(false);
                ExecutorHolder.executor.execute(new TargetRunnable(mediaPlayer, 7));
                mediaPlayer = null;
            }

            final BackupRequest holder = uiHolder;
            // The view follows the new state even when no player was ever loaded.
            if(holder != null)
                ((CallRecordView)holder.view).setExpanded(expanded);
        }
    }

    public final void setStarred(boolean flag)
    {
        // The field, the stored properties and the view are all updated so they agree after the
        // call.
        starred = flag;

        recordProperties.setStarred(starred);

        file.touch();
        RecordPropertiesHelper.save(context, filePath, recordProperties);
        BackupService.scheduleBackup(context, file.getRelativePath());

        final BackupRequest holder = uiHolder;
        if(holder != null)
            ((CallRecordView)holder.view).setStarred(starred);
    }

    public final void applySpeed() {
        // Speed is applied only while playing and with a view attached, because the per-type
        // speeds are read through that view.
        if(isPlaying() && uiHolder != null)
            try {
                final PlaybackParams params = new PlaybackParams();
                final BackupRequest holder = uiHolder;
                // playback speed is stored per record type, 1.0 when missing or invalid
                float speed = 1.0f;
                try {
                    final CallRecordView view = (CallRecordView)holder.view;
                    final String type = view.call.recordType;
                    final HashMap<String, String> speeds = new HashMap<>();
                    view.preferences.read("outputSpeed", speeds);
                    // A missing entry for the type gives null, which parseFloat rejects, so the
                    // speed stays at 1.0.
                    speed = Float.parseFloat(speeds.get(type));
                } catch (Exception ex) {}
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            } catch (Exception ex) {}
    }
}
