/*
 * Keeps callee lists as string sets in Preferences: entry builds the stored form, isInList checks
 * for it and setInList adds or removes it. isBluetoothConnected reports whether a Bluetooth
 * headset is connected.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.galsatro.callrecorder.database.Preferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Callee lists (auto-record, excluded, auto-star) and audio-route checks for the recorders. A list
 * is a string set under its key; each entry reads "type:callee", with phone numbers normalized.
 */
public final class RecordingUtils {
    public static String entry(String type, String callee) {
        // Only the phone type is normalized: "(555) 123-4567" becomes phone:5551234567, so numbers
        // written differently match one entry; other types keep the callee exactly as given.
        final String value = "phone".equals(type) ? PhoneNumberUtils.normalizeNumber(callee) : callee;
        return type + ":" + value;
    }

    /** service, when given, narrows the check to entries written for that service ("type:callee@service"). */
    public static boolean isInList(Context context, Preferences preferences, String listKey, String service, String type,
            String callee) {
        // An empty or null callee is never found in any list.
        if (TextUtils.isEmpty(callee)) {
            return false;
        }
        final Set<String> list = preferences.read(listKey, new HashSet<String>());
        final String entry = entry(type, callee);
        // With service S, only phone:5551234567@S matches; the plain entry without a service does
        // not.
        return service == null ? list.contains(entry) : list.contains(entry + "@" + service);
    }

    public static void setInList(Context context, Preferences preferences, String listKey, String type, String callee,
            boolean inList) {
        // Edits a copy, leaving the set that read returned untouched, then writes the whole set
        // back; adding an entry already present or removing an absent one writes the set
        // unchanged.
        final Set<String> list = new HashSet<>(preferences.read(listKey, new HashSet<String>()));
        if (inList) {
            list.add(entry(type, callee));
        } else {
            list.remove(entry(type, callee));
        }
        preferences.write(listKey, list);
    }

    public static boolean isBluetoothConnected(Context context) {
        try {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter is null on a device without Bluetooth, and an adapter that is
            // switched off counts as not connected.
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }
}
