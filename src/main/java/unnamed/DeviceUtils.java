package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;

/**
 * Device state the records screen reads: headsets, and the folder the user picked.
 */
public final class DeviceUtils {

    /** The picked folder as a URI string, kept readable and writable across restarts; null if none. */
    public static String getResultPath(Context context, Intent data) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        try {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException ignored) {
            // Not a persistable grant; the URI still works for this session.
        }
        return uri.toString();
    }

    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBluetoothConnected(Context context) {
        return RecordingUtils.isBluetoothConnected(context);
    }
}
