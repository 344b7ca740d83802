/*
 * Holds the parsed content URI that Gservices queries pass to the content resolver.
 */
package unnamed;

import android.net.Uri;

/** Where the Google services settings are read. */
public final class GservicesContract {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
}
