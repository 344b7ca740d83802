/*
 * Static helpers for recording file names and folder sizes: extension handling, character cleanup,
 * readable byte counts and a recursive size total. removeExtension and getExtension share one
 * rule: a dot counts only if it comes after the last slash and is not the first character of the
 * last path segment. parse, normalize, extension and formatMillis only route to those helpers.
 */
package unnamed;

import java.util.Locale;

/**
 * Recording file names. A name reads "type_date_callee.ext", for example
 * "phone_20240102103000_5551234.m4a"; parse splits off the extension.
 */
public class FileNames {
    public String baseName;
    public String extension;

    public static FileNames parse(String name) {
        final FileNames parsed = new FileNames();
        parsed.baseName = removeExtension(name);
        parsed.extension = getExtension(name, false);
        return parsed;
    }

    /** The name without its extension, for example "All/a.m4a" gives "All/a". */
    public static String normalize(String name) {
        return removeExtension(name);
    }

    public static String removeExtension(String name) {
        final int dot = name.lastIndexOf('.');
        final int slash = name.lastIndexOf('/');
        // Example: "All/.nomedia" has its dot at 4 and its slash at 3, and 4 > 4 fails, so the
        // name comes back whole. In "a.b/c" the dot (1) comes before the slash (3), so that name
        // is kept whole too.
        return dot > slash + 1 ? name.substring(0, dot) : name;
    }

    /** "" when there is none; withDot keeps the dot, as in ".m4a". */
    public static String getExtension(String name, boolean withDot) {
        final int dot = name.lastIndexOf('.');
        final int slash = name.lastIndexOf('/');
        if (dot <= slash + 1) {
            return "";
        }
        return name.substring(withDot ? dot : dot + 1);
    }

    public static String extension(String name, boolean withDot) {
        return getExtension(name, withDot);
    }

    /** Replaces the characters file systems refuse with "_"; keepSeparators leaves "/" in. */
    public static String sanitize(String name, boolean keepSeparators) {
        // Both patterns are regex character classes with the brackets escaped; they differ only in
        // "/", so keepSeparators preserves subfolder paths.
        return name.replaceAll(keepSeparators ? "[|?*<\":>+\\[\\]']" : "[|?*<\":>+\\[\\]/']", "_");
    }

    /** A byte count as text, for example 1536 gives "1.5 KB". */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        final String[] units = { "KB", "MB", "GB", "TB" };
        double value = bytes;
        int unit = -1;
        // Divides by 1024 per step and stops at TB so the index stays in the array. Since bytes ≥
        // 1024 here, at least one step runs: 1536 becomes 1.5 with unit 0, "KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Uses the default locale, so the decimal separator follows the device, as in "1,5 KB".
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }

    public static String formatMillis(long bytes) {
        return format(bytes);
    }

    /**
     * Sums the sizes of the files below folder, skipping names that start with a dot: the total
     * goes to startMillis and the newest modification time to endMillis.
     */
    public static TimeSpan computeTimeSpan(DocumentFile folder) {
        final TimeSpan span = new TimeSpan();
        addSizes(folder, span);
        return span;
    }

    private static void addSizes(DocumentFile folder, TimeSpan span) {
        // A null or dot-leading name skips the whole entry, so a hidden folder's contents are
        // never counted.
        for (DocumentFile file : folder.listFiles()) {
            final String name = file.getName();
            if (name == null || name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                addSizes(file, span);
            } else {
                span.startMillis += file.length();
                span.endMillis = Math.max(span.endMillis, file.lastModified());
            }
        }
    }
}
