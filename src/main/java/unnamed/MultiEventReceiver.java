/*
 * One BroadcastReceiver type that does unrelated jobs, chosen by the int kind fixed at
 * construction, with target holding the object that job acts on. onReceive switches on kind and
 * casts target to the matching type, so each constructor call must pair a kind with the right
 * target. The jobs include bridging in-app event broadcasts to a logger, running the external
 * recording protocol (push, start, stop, done and so on), tracking audio routes and screen state,
 * fanning one broadcast out to registered receivers, and reacting to trigger and batch
 * notifications. Kind 0 and getInstance run behind the CrashShield checks.
 */
package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.external.ExternalRecordingWork;
import com.galsatro.callrecorder.service.overlay.RecordingPopup;
import com.galsatro.callrecorder.service.recordings.ActivityCallRecording;
import com.galsatro.callrecorder.service.recordings.CallRecording;
import com.galsatro.callrecorder.service.recordings.PhoneRecording;
import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;

public final class MultiEventReceiver extends BroadcastReceiver {

    /**
     * Read through getInstance, which adds the CrashShield checks around it.
     */
    public static MultiEventReceiver instance;

    /**
     * Selects the branch in onReceive and finalize. Values 0 to 15 have their own cases, and any
     * other value, including 16 from the registrar constructor, reaches the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, because each case casts it directly; a mismatch throws
     * ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * Kind 0 keeps the application context rather than the passed one, and finalize later gives it
     * to LocalBroadcastManager to unregister this receiver.
     */
    public MultiEventReceiver(Context context) {
        kind = 0;
        target = context.getApplicationContext();
    }

    /**
     * Kind 11 keeps only the router, which case 11 notifies when audio output becomes noisy.
     */
    public MultiEventReceiver(NoisyAudioManager manager, AudioRouter router) {
        kind = 11;
        target = router;
    }

    /**
     * General form: the caller supplies both values and must keep them consistent with the case
     * that kind selects.
     */
    public MultiEventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 has no case of its own, so broadcasts go to the default branch that casts target to
     * TriggerRegistrar.
     */
    public MultiEventReceiver(TriggerRegistrar registrar) {
        kind = 16;
        target = registrar;
    }

    public static MultiEventReceiver getInstance() {
        // Once the class itself is in crashingObjects, callers get null instead of the shared
        // instance; any failure is reported and also yields null.
        if (CrashShield.crashingObjects.contains(MultiEventReceiver.class)) return null;
        try {
            return instance;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(MultiEventReceiver.class, throwable);
            return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 unregisters itself from LocalBroadcastManager when collected, guarded the
        // same way as its onReceive; every other kind defers to the superclass.
        switch (kind) {
            case 0:
                if (!CrashShield.crashingObjects.contains(this)) {
                    try {
                        LocalBroadcastManager.getInstance((Context) target).unregisterReceiver(this);
                    } catch (Throwable throwable) {
                        CrashShield.handleThrowable(this, throwable);
                    }
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        switch (kind) {
            case 0: {
                // A receiver already flagged by CrashShield ignores further broadcasts.
                if (CrashShield.crashingObjects.contains(this)) return;
                try {
                    EventLogger logger = new EventLogger(context, null);

                    // String concatenation turns a missing intent or missing extra into the name
                    // "bf_null".
                    String eventType = "bf_" + (intent != null ? intent.getStringExtra("event_name") : null);
                    BaseBundle eventArgs = intent != null ? intent.getBundleExtra("event_args") : null;

                    Bundle sanitized = new Bundle();
                    // With no args bundle the loop is skipped and an empty Bundle is logged.
                    Set<String> keys = eventArgs != null ? eventArgs.keySet() : null;

                    if (keys != null) {
                        for (String key : keys) {
                            String item = key;
                            // Replace disallowed characters, then trim leading and trailing spaces and dashes
                            String replaced = new Regex("[^0-9a-zA-Z _-]").replace(item, "-");
                            String modifiedKey = new Regex("^[ -]*").replace(replaced, "");

                            // Example: key "amount ($)" becomes "amount ---" after the replace,
                            // and the trailing trim leaves "amount". Two keys that clean to the
                            // same text keep whichever value is put last.
                            String finalKey = new Regex("[ -]*$").replace(modifiedKey, "");
                            // A non-String value throws ClassCastException, which the catch below
                            // sends to CrashShield, so that event is never logged.
                            String value = (String) eventArgs.get(item);
                            sanitized.putString(finalKey, value);
                        }
                    }

                    AppContext appContext = AppContext.INSTANCE;

                    // The sanitized bundle is only logged when DebugFlags.isEnabled() returns
                    // true.
                    if (DebugFlags.isEnabled()) {
                        logger.logEvent(sanitized, eventType);
                    }
                } catch (Throwable throwable) {
                    // Errors are reported to CrashShield rather than escaping onReceive.
                    CrashShield.handleThrowable(this, throwable);
                }

                break;
            }
            case 1: {
                // Kind 1 ignores the intent; any delivered broadcast triggers a refresh.
                StateHolder holder = (StateHolder) target;
                holder.refresh();

                break;
            }
            case 2:
                // Kind 2 reacts only to the playback-done action; null intents and other actions
                // are ignored.
                if (intent != null
                        && "com.galsatro.callrecorder_callRecordPlaybackDone".equals(intent.getAction())) {
                    ((ContactController) target).onPlaybackDone();
                }

                break;
            case 3: {
                IntentHandler intentHandler = (IntentHandler) target;
                // A null context or intent throws NullPointerException before the handler runs.
                Objects.requireNonNull(context);
                Objects.requireNonNull(intent);
                intentHandler.handleIntent(intent);

                break;
            }
            case 4: {
                Objects.requireNonNull(context);
                Objects.requireNonNull(intent);
                // Kind 4 closes the activity on any non-null broadcast.
                CustomTabActivity activity = (CustomTabActivity) target;
                activity.finish();
                break;
            }
            case 5: {
                Objects.requireNonNull(context);
                Objects.requireNonNull(intent);
                CustomTabMainActivity mainActivity = (CustomTabMainActivity) target;
                // Kind 5 relaunches the same activity with a refresh action and the URL copied
                // from the broadcast.
                Intent refreshIntent = new Intent(mainActivity, CustomTabMainActivity.class);
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url",
                        intent.getStringExtra("CustomTabMainActivity.extra_url"));
                // CLEAR_TOP with SINGLE_TOP delivers the intent to the existing instance at the
                // top rather than stacking a new one.
                refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainActivity.startActivity(refreshIntent);
                break;
            }
            case 6: {
                ExternalRecordingWork work = (ExternalRecordingWork) target;
                Handler handler = work.handler;
                Preferences preferences = work.preferences;
                // Kind 6 handles only the "ExternalRecording" action, and the "event" extra picks
                // the step. A switch on a null String throws NullPointerException, so a broadcast
                // without that extra fails here.
                if (!"ExternalRecording".equals(intent.getAction())) return;
                String event = intent.getStringExtra("event");
                switch (event) {
                    case "phoneCallBegin": {
                        ExternalCall call = work.activeCall;
                        // Example: a configured start delay of 200 ms is raised to 500 ms, and
                        // 1500 ms is used as is. Calls of another type are ignored.
                        if (call != null && call.type.equals(intent.getStringExtra("type"))) {
                            handler.postDelayed(new ReceiverAction(this, 18),
                                    Math.max(PhoneRecording.getAutoRecordingStartDelay(preferences), 500));
                        }
                        break;
                    }
                    case "manual":
                    case "auto": {
                        ExternalCall call = work.activeCall;
                        if (call != null && call.isAutomatic()) {
                            String callee = work.activeCall.callee;
                            // With no known callee there is no list entry to change.
                            if (TextUtils.isEmpty(callee)) {
                                break;
                            }
                            String callType = work.activeCall.type;
                            boolean autoRecord = preferences.read("autorecord", true);
                            // When auto-record is on, the list holds callees to skip; when it is
                            // off, it holds callees to record.
                            String listKey = autoRecord ? "excludedCallees" : "autorecordCallees";
                            boolean listed = RecordingUtils.isInList(context, preferences, listKey, null, callType, callee);
                            // listed XOR autoRecord is whether this callee is currently recorded
                            // automatically: autoRecord true and listed false gives true, and
                            // autoRecord false and listed true also gives true.
                            boolean enable = "auto".equals(event);
                            // Only change the list when the requested mode differs from the current one
                            if ((listed ^ autoRecord) != enable) {
                                // The new membership is autoRecord XOR enable. With auto-record
                                // on, enabling gives false and removes the callee from the
                                // exclusions; disabling gives true and adds it.
                                RecordingUtils.setInList(context, preferences, listKey, callType, callee, autoRecord ^ enable);
                                // Recomputes the call's state after the list change so the applied
                                // state matches the new setting.
                                work.applyState(work.computeState(work.activeCall), null);
                                if ("phone".equals(work.activeCall.type)) {
                                    // Phone calls look up the contact first and show the notice
                                    // through AutoRecordNotice; the break skips the direct popup
                                    // notice used for other call types.
                                    ContactLookup.resolve(context, callee, new AutoRecordNotice(0, context, enable));
                                    break;
                                }
                                RecordingPopup.notifyAutoRecordChanged(context, callee, enable);
                            }
                        }
                        break;
                    }
                    case "callInfo": {
                        ExternalCall call = work.activeCall;
                        if (call != null && call.type.equals(intent.getStringExtra("type"))) {
                            ExternalCall current = work.activeCall;
                            // The callee is replaced before the listeners run, and they are
                            // notified in list order with the updated call.
                            current.callee = intent.getStringExtra("callee");
                            ArrayList listeners = current.listeners;
                            int size = listeners.size();
                            for (int i = 0; i < size; i++) {
                                ((ExternalCallListener) listeners.get(i)).onCalleeChanged(current);
                            }
                        }
                        break;
                    }
                    case "mic": {
                        Intent micIntent = new Intent();
                        micIntent.setAction("com.galsatro.callrecorder.recordingMic");
                        // The stopped-packages flag lets the broadcast reach a receiver whose
                        // package is in the stopped state; the foreground flag gives it foreground
                        // priority.
                        micIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        micIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                        micIntent.setComponent(new ComponentName("com.example.SquareCircle.helper",
                                "com.galsatro.callrecorder.service.OnExternalRecording"));
                        context.sendBroadcast(micIntent);
                        break;
                    }
                    case "pop": {
                        ExternalCall call = work.activeCall;
                        if (call != null && call.type.equals(intent.getStringExtra("type"))) {
                            // The active call is cleared first. The popup is removed from the
                            // WindowManager only while attached, and the flag is reset so it is
                            // not removed twice.
                            work.activeCall = null;
                            RecordingPopup popup = work.popup;
                            if (popup != null) {
                                if (popup.attached) {
                                    ((WindowManager) popup.getContext().getSystemService("window"))
                                            .removeView(popup);
                                    popup.attached = false;
                                }
                                work.popup = null;
                            }
                            work.release(true);
                        }
                        break;
                    }
                    case "done": {
                        String callType = intent.getStringExtra("type");
                        String uri = intent.getStringExtra("uri");
                        String properties = intent.getStringExtra("properties");
                        String filename = intent.getStringExtra("filename");
                        // A missing timestamp extra defaults to 0.
                        long timestamp = intent.getLongExtra("timestamp", 0L);
                        Preferences workPreferences = work.preferences;
                        Location location = work.lastLocation;
                        String locationAddress = work.address;
                        // onSaved receives null when the recording is discarded, and cleanup
                        // deletes the file named by the broadcast.
                        RecordingSavedCallback onSaved = new RecordingSavedCallback(this, context, timestamp);
                        FileCleanup cleanup = new FileCleanup(context, filename, 0);
                        HashMap<String, String> map = new HashMap<>();
                        if (properties != null) {
                            Preferences.readMapJSON(properties, map);
                        }
                        // Mic recordings skip the duration check; for the others, a duration that
                        // shouldDiscard rejects removes the file and ends the step without
                        // importing.
                        if (!"mic".equals(callType)) {
                            try {
                                if (CallRecording.shouldDiscard(context, workPreferences,
                                        Integer.parseInt(map.get("duration")))) {
                                    cleanup.run();
                                    onSaved.accept(null);
                                    break;
                                }
                            } catch (Exception e) {
                                // Missing or malformed duration: keep the recording
                            }
                        }
                        // The import runs on the background executor with the location and address
                        // captured at this moment.
                        new ExternalRecordingImport(uri, context, filename, map, workPreferences, callType, location,
                                locationAddress, cleanup, onSaved)
                                .executeOnExecutor(ExecutorHolder.backgroundExecutor, new Void[0]);
                        break;
                    }
                    case "push": {
                        // A missing timestamp extra gives 0, which always fails the ten-second
                        // check below, so such a push is ignored.
                        ExternalCall call = new ExternalCall(context, work.preferences, intent.getStringExtra("type"),
                                intent.getStringExtra("callee"), intent.getStringExtra("service"),
                                intent.getLongExtra("timestamp", 0L));
                        String callType = call.type;
                        String service = call.service;
                        // Ignore incomplete announcements and ones older than ten seconds
                        if (!TextUtils.isEmpty(callType) && !TextUtils.isEmpty(service)
                                && call.timestamp > System.currentTimeMillis() - 10000L) {
                            // Any previous call is torn down the same way as in "pop" before the
                            // new one is considered, even if the new one is then filtered out.
                            if (work.activeCall != null) {
                                work.activeCall = null;
                                RecordingPopup popup = work.popup;
                                if (popup != null) {
                                    if (popup.attached) {
                                        ((WindowManager) popup.getContext().getSystemService("window"))
                                                .removeView(popup);
                                        popup.attached = false;
                                    }
                                    work.popup = null;
                                }
                                work.release(true);
                            }
                            Context applicationContext = work.getApplicationContext();
                            // Automatic calls need call recording enabled, and no call is taken
                            // whose service is in the skip list.
                            if ((!call.isAutomatic() || CallRecording.isEnabled(preferences))
                                    && !CallRecording.getServicesToSkip(work.appContext, preferences).contains(service)) {
                                work.activeCall = call;
                                // Location and address are cleared so the new call never inherits
                                // the previous call's place.
                                work.lastLocation = null;
                                work.address = null;
                                // The call's place, with the location permission (TutorialGeo asks for it).
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    handler.post(new DispatchRunnable(new LocationTracker(context), LocationManager.NETWORK_PROVIDER, work, 24, false));
                                }
                                // Manual calls always get the widget; automatic ones only when
                                // hideWidget is off. It is shown only in Overlay mode with overlay
                                // permission granted.
                                boolean showWidget = !call.isAutomatic() || !preferences.read("hideWidget", false);
                                PopupMode popupMode = PopupMode.fromPreferences(preferences);
                                if (showWidget && popupMode == PopupMode.Overlay
                                        && OverlayPermissions.canDrawOverlays(applicationContext)) {
                                    work.popup = RecordingPopup.create(applicationContext, preferences,
                                            new CallPopupListener(call));
                                    work.popup.show();
                                }
                                // Automatic non-phone calls start after the activity-recording
                                // delay; automatic phone calls wait for the "phoneCallBegin" step
                                // instead.
                                if (call.isAutomatic() && !"phone".equals(callType)) {
                                    handler.postDelayed(new WorkAction(work, 1),
                                            ActivityCallRecording.getAutoRecordingStartDelay(preferences));
                                }
                                int callState = work.computeState(work.activeCall);
                                CallStateUpdater updater = new CallStateUpdater(work, call, preferences);
                                CallStateListener stateListener = new CallStateListener(work, updater);
                                // The listener is added before applyState, so later state changes
                                // of this call reach the updater.
                                call.listeners.add(stateListener);
                                work.applyState(callState, updater);
                            }
                            if (!call.isAutomatic()) {
                                // Manual calls start at once, without any delay.
                                call.start();
                            }
                        }
                        break;
                    }
                    case "stop": {
                        ExternalCall call = work.activeCall;
                        if (call != null) {
                            // "stop" and "start" act on the active call whatever its type.
                            call.stop();
                        }
                        break;
                    }
                    case "error": {
                        ExternalCall call = work.activeCall;
                        if (call != null && call.type.equals(intent.getStringExtra("type"))) {
                            ExternalCall current = work.activeCall;
                            if (!current.recording) {
                                break;
                            }
                            // The flag is cleared before notifying, so a repeated error for the
                            // same call finds recording false and notifies no one.
                            current.recording = false;
                            ArrayList listeners = current.listeners;
                            int size = listeners.size();
                            for (int i = 0; i < size; i++) {
                                ((ExternalCallListener) listeners.get(i)).onError(current);
                            }
                        }
                        break;
                    }
                    case "start": {
                        ExternalCall call = work.activeCall;
                        if (call != null) {
                            call.start();
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 7:
                if ("helperState".equals(intent.getAction())) {
                    // state is null when the extra is missing and is passed on as is.
                    String state = intent.getStringExtra("state");
                    ((HelperStateListener) target).accept(state);
                }

                break;
            case 8: {
                RecordingStore h2 = (RecordingStore) target;
                if (intent.getAction() != null) {
                    String routeAction = intent.getAction();
                    if (!routeAction.equals("android.intent.action.HEADSET_PLUG")) {
                        if (routeAction.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                            boolean bluetoothConnected = RecordingUtils.isBluetoothConnected(context);
                            h2.onRouteChanged(h2.wiredHeadset, bluetoothConnected, false);
                        }
                    } else {
                        // A HEADSET_PLUG state of 1 means a wired headset is plugged in; the
                        // Bluetooth flag is kept, and a Bluetooth change re-reads the connection
                        // while keeping the wired flag.
                        h2.onRouteChanged(intent.getIntExtra("state", 0) == 1, h2.bluetoothHeadset, false);
                    }
                }

                break;
            }
            case 9: {
                TickHandler tickHandler = (TickHandler) target;
                tickHandler.tick();

                break;
            }
            case 10: {
                int retries = 3;
                RetryHandler retryHandler = (RetryHandler) target;
                // Kind 10 always requests three retries.
                retryHandler.retry(retries);

                break;
            }
            case 11: {
                AudioRouter router = (AudioRouter) target;
                // Kind 11 ignores every action except AUDIO_BECOMING_NOISY.
                if (!"android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) return;
                router.dispatch(new AudioEvent(7));

                break;
            }
            case 12: {
                ReceiverRegistry b2 = (ReceiverRegistry) target;
                // Holding the registry's lock, receivers whose filter has this action are
                // collected first, then called in the order collected. Map keys are unique, so
                // each receiver is called at most once per broadcast.
                synchronized (b2) {
                    ArrayList arrayList = new ArrayList();
                    Iterator iterator = b2.receivers.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) break;
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }

                    int length = arrayList.size();
                    for (int i = 0; i < length; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }

                break;
            }
            case 13: {
                ExecutorOwner executorOwner = (ExecutorOwner) target;
                // Kind 13 moves the work to the owner's executor; only the context is passed on,
                // not the intent.
                executorOwner.executor.execute(new ReceiverTask(this, 12, context));

                break;
            }
            case 14: {
                // Skips the sticky broadcast replayed when the receiver is registered, so only
                // real changes update the audio state.
                if (isInitialStickyBroadcast()) return;
                AudioCapabilitiesReceiver manager = (AudioCapabilitiesReceiver) target;
                AudioState state = AudioState.fromIntent(context, intent,
                        manager.audioAttributes, manager.routedDevice,
                        manager.getAudioDevices());
                manager.applyAudioState(state);

                break;
            }
            case 15: {
                ScreenState screenState = (ScreenState) target;
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; Objects.equals also copes
                // with a null action, and other actions leave the flag unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    screenState.userPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    screenState.userPresent = false;
                }

                break;
            }
            default: {
                TriggerRegistrar registrar = (TriggerRegistrar) target;
                // Null intents and null actions are logged as errors and dropped.
                if (intent == null) {
                    TriggerRegistrar.ensureInitialized(registrar.logger);
                    TriggerLogger logger = registrar.logger;
                    logger.errorLog.log("App receiver called with null intent");
                    return;
                }
                String action2 = intent.getAction();
                if (action2 == null) {
                    TriggerRegistrar.ensureInitialized(registrar.logger);
                    TriggerLogger logger = registrar.logger;
                    logger.errorLog.log("App receiver called with null action");
                    return;
                }

                // The hash comparison only narrows the choice; equals confirms the action, and
                // anything unmatched falls through to the unknown-action log.
                int length2 = action2.hashCode();
                if (length2 != -1928239649) {
                    if (length2 == 1279883384 && action2.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        TriggerRegistrar.ensureInitialized(registrar.logger);
                        TriggerLogger logger = registrar.logger;
                        logger.infoLog.log("[sgtm] App Receiver notified batches are available");

                        // Each field is passed to ensureInitialized before first use in a branch.
                        TriggerRegistrar.ensureInitialized(registrar.dispatcher);
                        registrar.dispatcher.post(new DeferredAction(this, 9));

                        return;
                    }
                } else if (action2.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // Config is loaded before the flag is read; with trigger support off, the
                    // broadcast is dropped without logging.
                    ConfigLoader.ensureLoaded();
                    if (!registrar.flags.isEnabled(null, Flags.TRIGGER_SUPPORT)) {
                        return;
                    }

                    TriggerRegistrar.ensureInitialized(registrar.logger);
                    TriggerLogger logger = registrar.logger;
                    logger.infoLog.log("App receiver notified triggers are available");

                    TriggerRegistrar.ensureInitialized(registrar.dispatcher);
                    registrar.dispatcher.post(new DeferredAction(registrar, 12));

                    return;
                }

                TriggerRegistrar.ensureInitialized(registrar.logger);
                TriggerLogger logger = registrar.logger;
                logger.errorLog.log("App receiver called with unknown action");
            }
        }
    }
}
