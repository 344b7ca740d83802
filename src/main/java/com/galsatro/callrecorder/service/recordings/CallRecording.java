/*
 * Adds what every call recording shares to Recording. The callee goes into the file name and is
 * saved with the direction in the record properties, which are starred when the callee is on
 * "autoStarCallees". Recordings under two seconds are discarded, and each kept one increments
 * "recordedCallsCounter". Static helpers read the auto-record switch and read and write the
 * skipped VoIP services.
 */
package com.galsatro.callrecorder.service.recordings;

import android.content.Context;
import android.text.TextUtils;

import com.galsatro.callrecorder.database.Preferences;
import com.galsatro.callrecorder.database.RecordProperties;

import java.util.HashSet;
import java.util.Set;

import unnamed.CallDirection;
import unnamed.FileNames;
import unnamed.RecordingUtils;

/**
 * A recording of a call with a callee; its file name carries the callee:
 * "type_date_callee.ext".
 */
public abstract class CallRecording extends Recording {
    /** Calls shorter than this are not kept. */
    public static final int MIN_DURATION = 2000;
    public static final int MAX_NAME_LENGTH = 255;

    public String callee;
    public CallDirection direction;

    public CallRecording(Context context, Preferences preferences, String type, String callee, CallDirection direction) {
        super(context, preferences, type);
        // A null callee becomes "", so later code needs no null check and the name stays the plain
        // base.
        this.callee = callee != null ? callee : "";
        this.direction = direction;
    }

    /** base, then "_callee" (made safe for file names) when there is a callee, so that base + ext fits a file name. */
    public static String generateBaseFileName(String type, String base, String callee, String ext) {
        if (TextUtils.isEmpty(callee)) {
            return base;
        }
        // Underscores in the callee become hyphens, so the only underscores left separate type,
        // date and callee.
        String name = base + "_" + FileNames.sanitize(callee, false).replace('_', '-');
        // Example: a 250-character name with ".amr" (4 characters) is cut to 251, so name plus
        // extension is exactly 255.
        if (name.length() + ext.length() > MAX_NAME_LENGTH) {
            name = name.substring(0, MAX_NAME_LENGTH - ext.length());
        }
        return name;
    }

    @Override
    public String getBaseFileName() {
        // The extension must match the ".amr" that Recording.start appends, or the length limit
        // would be checked against the wrong suffix.
        return generateBaseFileName(this.type, super.getBaseFileName(), this.callee, ".amr");
    }

    @Override
    public void fillProperties(RecordProperties properties) {
        properties.setCallee(this.callee);
        properties.setDirection(this.direction);
        if (RecordingUtils.isInList(this.context, this.preferences, "autoStarCallees", null, this.type, this.callee)) {
            properties.setStarred(true);
        }
    }

    /** A kept call counts for the start-up prompts ("recordedCallsCounter"). */
    @Override
    public String stop() {
        // super.stop returns null for a discarded recording, so only kept calls are counted.
        final String path = super.stop();
        if (path != null) {
            this.preferences.write("recordedCallsCounter", this.preferences.read("recordedCallsCounter", 0L) + 1);
        }
        return path;
    }

    @Override
    public boolean shouldDiscard(int duration) {
        return shouldDiscard(this.context, this.preferences, duration);
    }

    public static boolean shouldDiscard(Context context, Preferences preferences, int duration) {
        // Example: a 1500 ms call is under 2000 and gets deleted; a call of 2000 ms is kept.
        return duration < MIN_DURATION;
    }

    /** Whether calls are recorded automatically ("autorecord"). */
    public static boolean isEnabled(Preferences preferences) {
        // Auto-recording is on when the setting was never written.
        return preferences.read("autorecord", true);
    }

    /** The VoIP services whose calls are never recorded. */
    public static Set<String> getServicesToSkip(Context context, Preferences preferences) {
        return preferences.read("servicesToSkip", new HashSet<String>());
    }

    public static void setServicesToSkip(Preferences preferences, Set<String> services) {
        preferences.write("servicesToSkip", services);
    }
}
