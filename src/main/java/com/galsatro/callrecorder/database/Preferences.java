package com.galsatro.callrecorder.database;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A named SharedPreferences file. Without a name it is the app's default preferences file, the
 * one the settings screens write. Maps are kept as JSON object text.
 */
public class Preferences {
    public final SharedPreferences preferences;

    public Preferences(Context context) {
        this(context, context.getPackageName() + "_preferences");
    }

    public Preferences(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String read(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public final boolean read(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public final int read(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public final long read(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public final float read(String key, float defValue) {
        return this.preferences.getFloat(key, defValue);
    }

    public final Set<String> read(String key, @NonNull Set<String> defValue) {
        return this.preferences.getStringSet(key, defValue);
    }

    /** Fills map from the JSON object stored under key; nothing is added when there is none. */
    public final void read(String key, @NonNull Map map) {
        String json = this.preferences.getString(key, null);
        if (json != null) {
            readMapJSON(json, map);
        }
    }

    public final void write(String key, Object value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof Map) {
            editor.putString(key, new JSONObject((Map) value).toString());
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public final void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }

    public final boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public final Set<String> getAllKeys() {
        return this.preferences.getAll().keySet();
    }

    /** Puts every member of the JSON object into map as text; bad JSON adds nothing. */
    public static void readMapJSON(String json, Map map) {
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
        }
    }
}
