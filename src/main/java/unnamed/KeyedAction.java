/*
 * Adds one path's options to the pending map stored under a given key: it reads the stored map,
 * puts the entry, and writes the whole map back.
 */
package unnamed;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Kind 3 marks one recording as pending under a backup key: the key's stored map gets the path
 * with its options ("op", "rm", "oldprops"); a later run uploads or deletes it.
 */
public final class KeyedAction {
    public final int kind;
    public final BackupController controller;
    public final String path;
    public final JSONObject options;

    public KeyedAction(int kind, BackupController controller, String path, JSONObject options) {
        this.kind = kind;
        this.controller = controller;
        this.path = path;
        this.options = options;
    }

    public void apply(String key) {
        // The read-modify-write is locked on the controller, so two apply calls on the same
        // controller cannot drop each other's entry.
        synchronized (this.controller) {
            final HashMap<String, String> pending = new HashMap<>();
            this.controller.getPreferences().read(key, pending);
            // A path that is already pending is replaced, and the options are stored as their JSON
            // text.
            pending.put(this.path, this.options.toString());
            this.controller.getPreferences().write(key, pending);
        }
    }
}
