// Stand-in for Google Mobile Ads' adapter initialisation tracker: the status of each mediation adapter
// (latency, description, ready), the failures, and the reporter of its events.
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class AdapterStatusTracker {
    public final ConcurrentHashMap<String, Status> statuses = new ConcurrentHashMap<>();
    public final StatusLog statusLog = new StatusLog();
    public final EventLog eventLog = new EventLog();
    public final EventReporter reporter = new EventReporter();

    public void recordResult(String adapter, int latencyMillis, String description, boolean ready) {
        this.statuses.put(adapter, new Status(latencyMillis, description, ready));
    }

    public static final class Status {
        public final int latencyMillis;
        public final String description;
        public final boolean ready;

        public Status(int latencyMillis, String description, boolean ready) {
            this.latencyMillis = latencyMillis;
            this.description = description;
            this.ready = ready;
        }
    }

    public static final class StatusLog {
        public final ConcurrentHashMap<String, String> failures = new ConcurrentHashMap<>();

        public void markFailed(String adapter, String reason) {
            this.failures.put(adapter, reason);
        }
    }

    public static final class EventLog {
        public void logFailure(String adapter, String reason) {
            Log.d("AdsEvents", "adapter " + adapter + " failed: " + reason);
        }
    }
}
