// Stand-in for the Facebook SDK's PersistedEvents: app events read back from disk, by key.
package unnamed;

import java.util.HashMap;

public final class EntryCollection {
    public final HashMap<ProviderKey, java.util.List<ProviderTemplate>> entries = new HashMap<>();
}
