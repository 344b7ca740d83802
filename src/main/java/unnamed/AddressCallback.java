/*
 * One class plays three roles, chosen by kind: marker spec, address receiver and preference
 * listener. An address result shows the view, then updates the recording's in-memory address and
 * properties, then saves those properties to its file. A preference change goes to a new NamedFile
 * of kind 8, built on the stored fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import com.galsatro.callrecorder.database.RecordPropertiesHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Kind 15: the options of a map marker and the data it carries. Kind 23: receives the address
 * looked up for a recording's location, shows it in the text view and keeps it with the
 * recording's properties. Kind 4: the "removeLocalAfterBackup" switch of BackupSettingsFragment; a
 * change runs the backups that are due, as the cellular switch does.
 */
public final class AddressCallback extends MarkerSpec implements Preference.OnPreferenceChangeListener, AddressListener {
    public final int kind;
    public final TextView textView;
    public final RecordingPlayer recording;
    public Object fragment;

    public AddressCallback(int kind) {
        // Leaves the text view and the recording null. onAddressResolved needs both, so only the
        // three-argument constructor fits the address role.
        this(null, kind, null);
    }

    public AddressCallback(TextView textView, int kind, RecordingPlayer recording) {
        this.kind = kind;
        this.textView = textView;
        this.recording = recording;
    }

    public AddressCallback(Object fragment, Preference preference, int kind, boolean flag) {
        this(null, kind, null);
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A new NamedFile is built for each change, and its answer decides whether the new value
        // is kept.
        return new NamedFile(this.fragment, preference, 8, false).onPreferenceChange(preference, newValue);
    }

    /** A null or empty address (none found) leaves the view hidden. */
    public void onAddressResolved(LatLng location, String address) {
        if (address == null || address.isEmpty()) {
            return;
        }
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(address);
        RecordingPlayer recording = this.recording;
        recording.address = address;
        recording.recordProperties.setAddress(address);
        // Runs after setAddress, so the saved properties hold the new address.
        RecordPropertiesHelper.save(recording.context, recording.filePath, recording.recordProperties);
    }
}
