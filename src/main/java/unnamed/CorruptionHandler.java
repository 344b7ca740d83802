/*
 * Receives the CorruptionException from a failed read and returns the value to use in place of the
 * unreadable data.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

/** Gives the value that replaces a data store file that could not be read. */
public interface CorruptionHandler {
    Object handleCorruption(CorruptionException ex);
}
