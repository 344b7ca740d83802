package com.galsatro.callrecorder.database;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import unnamed.CallDirection;

/**
 * The properties of one recording, kept as a JSON object: the same text is the ".json" sidecar
 * the backups upload. path is the recording's path below the storage folder, without extension.
 */
public class RecordProperties {
    public final String path;
    public JSONObject data;

    public RecordProperties(String path, JSONObject data) {
        this.path = path;
        this.data = data;
    }

    public final String getData() {
        return this.data.toString();
    }

    /** Replaces every property with the given JSON; text that is not a JSON object is ignored. */
    public final void setData(String json) {
        try {
            this.data = new JSONObject(json);
        } catch (JSONException ignored) {
        }
    }

    public final String stringify() {
        return getData();
    }

    private void put(String key, Object value) {
        try {
            if (value == null) {
                this.data.remove(key);
            } else {
                this.data.put(key, value);
            }
        } catch (JSONException ignored) {
        }
    }

    /** The phone number or account the call was with; "" when unknown. */
    public final String getCallee() {
        return this.data.optString("callee", "");
    }

    public final void setCallee(String callee) {
        put("callee", callee);
    }

    public final boolean isStarred() {
        return this.data.optBoolean("starred", false);
    }

    public final void setStarred(boolean starred) {
        put("starred", starred);
    }

    public final String getComment() {
        return this.data.optString("comment", "");
    }

    public final void setComment(String comment) {
        put("comment", comment);
    }

    /** The playback marks in milliseconds, space-separated; null when there are none. */
    public final String getTimelapseMarks() {
        return this.data.optString("marks", null);
    }

    public final void setTimelapseMarks(List marks) {
        final StringBuilder text = new StringBuilder();
        for (Object mark : marks) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(mark);
        }
        put("marks", marks.isEmpty() ? null : text.toString());
    }

    /** The length in milliseconds; 0 when unknown. */
    public final int getDuration() {
        return this.data.optInt("duration", 0);
    }

    public final void setDuration(int duration) {
        put("duration", duration);
    }

    public final CallDirection getDirection() {
        try {
            return CallDirection.valueOf(this.data.optString("direction", "Unknown"));
        } catch (IllegalArgumentException e) {
            return CallDirection.Unknown;
        }
    }

    public final void setDirection(CallDirection direction) {
        put("direction", direction.name());
    }

    /** Where the call took place; null when it was not recorded. */
    public final LatLng getLocation() {
        if (!this.data.has("latitude") || !this.data.has("longitude")) {
            return null;
        }
        return new LatLng(this.data.optDouble("latitude"), this.data.optDouble("longitude"));
    }

    public final void setLocation(double latitude, double longitude) {
        put("latitude", latitude);
        put("longitude", longitude);
    }

    public final String getAddress() {
        return this.data.optString("address", "");
    }

    public final void setAddress(String address) {
        put("address", address);
    }
}
