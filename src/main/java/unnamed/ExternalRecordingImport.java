/*
 * Runs the import as an AsyncTask. doInBackground copies the stream, writes the properties and
 * returns the relative path or null. onPostExecute then runs on the main thread: it runs cleanup
 * and schedules a backup only after a successful copy, and always reports the result. Properties
 * are read first and then updated, so existing values for the same key are kept unless overwritten
 * here.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;
import com.galsatro.callrecorder.database.RecordPropertiesHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Copies a recording the helper app finished (readable at uri) into the storage folder's "All"
 * folder under filename, saves its properties (the helper's "callee", "duration", "direction",
 * plus the call's location and address), then lets the helper delete its copy and hands the new
 * path to onSaved (null when the copy failed).
 */
public final class ExternalRecordingImport extends AsyncTask<Void, Void, String> {
    public final String uri;
    public final Context context;
    public final String filename;
    public final Map<String, String> properties;
    public final Preferences preferences;
    public final String callType;
    public final Location location;
    public final String address;
    public final Runnable cleanup;
    public final RecordingSavedCallback onSaved;

    public ExternalRecordingImport(String uri, Context context, String filename, Map<String, String> properties,
            Preferences preferences, String callType, Location location, String address, Runnable cleanup,
            RecordingSavedCallback onSaved) {
        this.uri = uri;
        this.context = context.getApplicationContext();
        this.filename = filename;
        this.properties = properties;
        this.preferences = preferences;
        this.callType = callType;
        this.location = location;
        this.address = address;
        this.cleanup = cleanup;
        this.onSaved = onSaved;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The file always lands inside "All/", with the name passed through FileNames.sanitize
        // first.
        final String path = "All/" + FileNames.sanitize(this.filename, false);
        // Both streams close through try-with-resources. Any failure opening or copying returns
        // null before the properties are touched.
        try (InputStream input = this.context.getContentResolver().openInputStream(Uri.parse(this.uri));
             OutputStream output = MediaUtils.createOutputFile(this.context, path).openOutputStream(false)) {
            final byte[] buffer = new byte[32768];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        // Properties are keyed by the path without its extension, the same key used to read them.
        final String key = FileNames.removeExtension(path);
        final RecordProperties recordProperties = RecordPropertiesHelper.read(this.context, key);
        if (this.properties.get("callee") != null) {
            recordProperties.setCallee(this.properties.get("callee"));
        }
        if (RecordingUtils.isInList(this.context, this.preferences, "autoStarCallees", null, this.callType, this.properties.get("callee"))) {
            recordProperties.setStarred(true);
        }
        try {
            // parseInt throws NumberFormatException for a missing or non-numeric duration, which
            // leaves the stored duration unchanged; "42" sets 42.
            recordProperties.setDuration(Integer.parseInt(this.properties.get("duration")));
        } catch (NumberFormatException ignored) {
        }
        if (this.properties.get("direction") != null) {
            try {
                // valueOf needs the exact constant name, so an unknown direction is ignored.
                recordProperties.setDirection(CallDirection.valueOf(this.properties.get("direction")));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (this.location != null) {
            recordProperties.setLocation(this.location.getLatitude(), this.location.getLongitude());
        }
        // Called even when address is null.
        recordProperties.setAddress(this.address);
        RecordPropertiesHelper.save(this.context, key, recordProperties);
        return path;
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            // Runs only after the copy and the properties succeeded, so the helper's copy is kept
            // whenever the import failed.
            this.cleanup.run();
            BackupService.scheduleBackup(this.context, path);
        }
        // Called for both outcomes; null tells the caller the import failed.
        this.onSaved.accept(path);
    }
}
