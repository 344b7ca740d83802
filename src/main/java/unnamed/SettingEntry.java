/*
 * An immutable record that ties a setting's on flag to the Store holding it and to the key that
 * put writes it under.
 */
package unnamed;

/** One setting: whether it is on, the store that keeps it and its key there. */
public final class SettingEntry {
    public final boolean enabled;
    public final Store store;
    public final String key;

    public SettingEntry(boolean enabled, Store store, String key) {
        this.enabled = enabled;
        this.store = store;
        this.key = key;
    }

    /** Where setting values are written. */
    public interface Store {
        void put(String key, String value, WriteOptions options);
    }
}
