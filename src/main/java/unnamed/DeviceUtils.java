/*
 * Each helper is static and keeps no state. The contact lookup turns every failure into null
 * rather than throwing. The headset check only reads the current output devices, and Bluetooth is
 * left to RecordingUtils.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Device state the records screen reads: headsets, and the number of the contact the user picked.
 */
public final class DeviceUtils {

    /** The phone number of the contact the user picked (a phone data row), or null if none. */
    public static String getResultPath(Context context, Intent data) {
        // A null intent, or one without data, gives null before any query runs.
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the cursor on every return path and accepts a null cursor from
        // the resolver.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // Only the first row's number is read; an empty result gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only output devices are listed, and only the three types below count as a headset.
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
