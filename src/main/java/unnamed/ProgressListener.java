/*
 * The unit of progress is up to the caller; nothing here fixes it.
 */
package unnamed;

/** Hears the progress of a long operation (a percentage or a byte count). */
public interface ProgressListener {
    void onProgressUpdate(long progress);
}
