// Stand-in for the Facebook SDK's SessionEventsState: the app events of one key waiting to be sent (at
// most 1000 are kept).
package unnamed;

import java.util.ArrayList;

public final class ProviderEntry {
    public final ProviderDescriptor descriptor;
    public final String anonymousId;
    public final ArrayList<ProviderTemplate> events = new ArrayList<>();

    public ProviderEntry(ProviderDescriptor descriptor, String anonymousId) {
        this.descriptor = descriptor;
        this.anonymousId = anonymousId;
    }

    public synchronized int count() {
        return this.events.size();
    }

    public synchronized void add(ProviderTemplate event) {
        // Events past 1000 are dropped without a count here; the Facebook SDK counts each skipped
        // event.
        if (this.events.size() < 1000) {
            this.events.add(event);
        }
    }
}
