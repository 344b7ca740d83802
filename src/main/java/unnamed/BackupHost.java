/*
 * Wraps a log tag given at construction; log writes each message at debug level under that tag.
 */
package unnamed;

import android.util.Log;

/**
 * What the backup service hands its providers for reporting: a log with the provider's tag.
 */
public class BackupHost {
    public final String tag;

    public BackupHost(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(this.tag, message);
    }
}
