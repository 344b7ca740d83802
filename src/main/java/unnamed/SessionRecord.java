/*
 * Holds the start time, last event time and interruption count of one session, and writes them to
 * a private SharedPreferences file on save.
 */
package unnamed;

import android.content.Context;

/**
 * A Facebook SDK app session: when it started, its last event and how often it was interrupted; saved to
 * the SDK's preferences.
 */
public final class SessionRecord {
    public final Long sessionStartTime;
    public Long lastEventTime;
    public int interruptionCount;

    public SessionRecord(Long sessionStartTime, Long lastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.lastEventTime = lastEventTime;
    }

    public void save() {
        Context context = AppContext.getApplicationContext();
        // Null times are stored as 0, so every key is always written. apply commits the edit
        // without blocking the caller, and lastEventTime is stored under the sessionEndTime key.
        context.getSharedPreferences("com.facebook.appevents.SessionInfo", Context.MODE_PRIVATE).edit()
                .putLong("sessionStartTime", this.sessionStartTime == null ? 0L : this.sessionStartTime)
                .putLong("sessionEndTime", this.lastEventTime == null ? 0L : this.lastEventTime)
                .putInt("interruptionCount", this.interruptionCount)
                .apply();
    }
}
