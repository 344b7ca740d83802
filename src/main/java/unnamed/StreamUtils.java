/*
 * Declares only the int constant INIT_MARKER, with the value 0.
 */
package unnamed;

/** Stream helpers of the Dropbox uploader; reading INIT_MARKER loads the class. */
public final class StreamUtils {
    public static final int INIT_MARKER = 0;
}
