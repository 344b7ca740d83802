/*
 * A backup system failure that carries an integer code fixed at construction, so callers can
 * branch on the failure kind rather than on the message.
 */
package unnamed;

import com.galsatro.callrecorder.backup.systems.BackupSystemException;

/**
 * A failed step of a provider's backup or restore. code tells the provider's failure kind, for
 * example 5 for "not connected" in the OneDrive provider.
 */
public class BackupException extends BackupSystemException {
    public final int code;

    public BackupException(String message, int code) {
        super(message);
        this.code = code;
    }
}
