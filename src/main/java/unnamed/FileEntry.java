/*
 * Mutable holder with no logic; both fields start null and are filled in by the caller.
 */
package unnamed;

import com.google.api.services.drive.model.File;

/** One backed-up Drive file and its original name. */
public final class FileEntry {
    public String name;
    public File file;
}
