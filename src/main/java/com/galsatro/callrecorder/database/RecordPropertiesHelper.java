package com.galsatro.callrecorder.database;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stores recording properties in the "RecordProperties" preferences file, one JSON text per
 * recording path (below the storage folder, without extension).
 */
public final class RecordPropertiesHelper {
    private static Preferences store(Context context) {
        return new Preferences(context.getApplicationContext(), "RecordProperties");
    }

    /** The stored properties of path; empty ones when none are stored. */
    public static RecordProperties read(Context context, String path) {
        final String json = store(context).read(path, (String) null);
        JSONObject data = null;
        if (json != null) {
            try {
                data = new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
        return new RecordProperties(path, data != null ? data : new JSONObject());
    }

    public static RecordProperties readRaw(Context context, String path) {
        return read(context, path);
    }

    public static void save(Context context, String path, RecordProperties properties) {
        store(context).write(path, properties.getData());
    }

    public static void delete(Context context, List<RecordProperties> properties) {
        final Preferences store = store(context);
        for (RecordProperties item : properties) {
            store.remove(item.path);
        }
    }
}
