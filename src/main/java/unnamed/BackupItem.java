/*
 * Builds a recording's remote file name from its date, its callee or type, and its file extension,
 * optionally placed below a date folder.
 */
package unnamed;

import com.galsatro.callrecorder.database.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A recording as a backup names it: the remote copy gets a readable name made of the date, the
 * callee (or the record type) and the extension, for example "2024-01-02 10.30.00 5551234.m4a".
 */
public final class BackupItem {
    public final String fileName;
    public final String type;
    public final Date date;
    public final String callee;

    public BackupItem(String fileName, String type, Date date, String callee) {
        this.fileName = fileName;
        this.type = type;
        this.date = date;
        this.callee = callee;
    }

    /** The remote name; each match of unsafe (when given) becomes "_". */
    public String composeName(Preferences preferences, String unsafe) {
        final String stamp;
        // A new formatter is made for each call, using the US locale so digits and separators do
        // not depend on the device locale.
        synchronized (BackupItem.class) {
            stamp = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.US).format(this.date);
        }
        // callee must not be null; an empty callee falls back to type.
        String name = stamp + " " + (this.callee.isEmpty() ? this.type : this.callee) + FileNames.getExtension(this.fileName, true);
        if (unsafe != null) {
            // unsafe is a regular expression, so "[:/]" turns "a:b/c" into "a_b_c".
            name = name.replaceAll(unsafe, "_");
        }
        return name;
    }

    /** The remote path: the name, below a date folder when "dropBoxSeparateByDate" is set. */
    public String build(Preferences preferences, String unsafe) {
        final String name = composeName(preferences, unsafe);
        // With the setting false, the result is the bare name; otherwise it is the folder stamp,
        // then "/", then the name.
        if (!preferences.read("dropBoxSeparateByDate", false)) {
            return name;
        }
        // folderFormat is one shared object, so its use is serialized on its own lock.
        synchronized (DateFormats.folderFormat) {
            return DateFormats.folderFormat.format(this.date) + "/" + name;
        }
    }
}
