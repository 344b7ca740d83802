/*
 * Immutable readiness snapshot parsed from a JSON string. The first three flags are required, and
 * a missing one makes the constructor throw JSONException. The adb flags are optional, default to
 * false, and form a chain in which each can be true only if the one before it is.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecorderState {

    public final boolean permissionsGranted;

    public final boolean optimizationDisabled;

    public final boolean accessibilityServiceEnabled;

    public final boolean adbRecordingAvailable;

    public final boolean adbRecorderEnabled;

    public final boolean adbChannelConnected;


    public RecorderState(final String data) throws JSONException {
        final JSONObject json = new JSONObject(data);
        this.permissionsGranted = json.getBoolean("permissionsGranted");
        this.optimizationDisabled = json.getBoolean("optimizationDisabled");
        this.accessibilityServiceEnabled = json.getBoolean("accessibilityServiceEnabled");
        this.adbRecordingAvailable = json.optBoolean("adbRecordingAvailable", false);
        // For example, when adbRecordingAvailable is false, the other two adb flags are false even
        // if the JSON sets them to true.
        this.adbRecorderEnabled = this.adbRecordingAvailable && json.optBoolean("adbRecorderEnabled", false);
        this.adbChannelConnected = this.adbRecorderEnabled && json.optBoolean("adbChannelConnected", false);
    }


}
