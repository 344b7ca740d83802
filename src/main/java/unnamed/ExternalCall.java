/*
 * Models one call announced by the helper app and talks to the helper only through explicit
 * broadcasts. start and stop flip the recording flag and send one broadcast per real change, so
 * repeated calls are ignored. sendToHelper builds the intent, copies the call's fields and adds
 * VoIP settings from preferences when they apply.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.service.recordings.ActivityCallRecording;

import java.util.ArrayList;

/**
 * A call the helper app announced (type: "phone" or a VoIP app; service: the app it runs in).
 * The helper records it: start and stop ask the helper to record or stop recording it; the start
 * of a VoIP call carries the VoIP settings.
 */
public final class ExternalCall {
    public static final String HELPER_PACKAGE = "com.example.SquareCircle.helper";
    public static final String HELPER_RECEIVER = "com.galsatro.callrecorder.service.OnExternalRecording";

    public final Context context;
    public final Preferences preferences;
    public final String type;
    public String callee;
    public final String service;
    public final long timestamp;
    public boolean recording = false;
    public final ArrayList<ExternalCallListener> listeners = new ArrayList<>();

    public ExternalCall(Context context, Preferences preferences, String type, String callee, String service, long timestamp) {
        // The application context is kept so a call object does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        this.type = type;
        this.callee = callee;
        this.service = service;
        this.timestamp = timestamp;
    }

    /** Announced calls are recorded automatically; a manual one is one the user started ("mic"). */
    public boolean isAutomatic() {
        return !"mic".equals(this.type);
    }

    public static void sendToHelper(Context context, String action, ExternalCall call) {
        final Intent intent = new Intent(action);
        // The explicit component together with FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast
        // reach the helper even when it is in the stopped state; FLAG_RECEIVER_FOREGROUND gives
        // the receiver foreground priority.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES | Intent.FLAG_RECEIVER_FOREGROUND);
        intent.setComponent(new ComponentName(HELPER_PACKAGE, HELPER_RECEIVER));
        // With a null call the action is sent bare, with no extras.
        if (call != null) {
            intent.putExtra("type", call.type);
            intent.putExtra("callee", call.callee);
            intent.putExtra("service", call.service);
            // Only an automatic start that is not a phone call carries the VoIP settings. For
            // example, type "phone" or "mic", or any stop, sends just type, callee and service.
            if (action.endsWith("recordingStart") && call.isAutomatic() && !"phone".equals(call.type)) {
                // Each setting falls back to its given default when the preference is unset.
                intent.putExtra("voipCallsAudioSource", call.preferences.read("voipCallsAudioSource", ActivityCallRecording.kAudioSourcePrefDefaultValue.toString()));
                intent.putExtra("voipCallsEnhanceAudioLevel", call.preferences.read("voipCallsEnhanceAudioLevel", false));
                intent.putExtra("useSpeakerForVoipMicAudioSource", call.preferences.read("useSpeakerForVoipMicAudioSource", false));
            }
        }
        context.sendBroadcast(intent);
    }

    public void start() {
        // The guard makes a repeated start send nothing while recording, and stop sends nothing
        // unless a start came first.
        if (!this.recording) {
            this.recording = true;
            sendToHelper(this.context, "com.galsatro.callrecorder.recordingStart", this);
        }
    }

    public void stop() {
        if (this.recording) {
            this.recording = false;
            sendToHelper(this.context, "com.galsatro.callrecorder.recordingStop", this);
        }
    }
}
