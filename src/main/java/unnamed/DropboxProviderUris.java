/*
 * Holds a two-entry array of provider URI strings, filled once when the class is first loaded.
 */
package unnamed;

import android.net.Uri;

public abstract class DropboxProviderUris {
    public static final String[] providerUris;

    static {
        Uri.parse("content://com.dropbox.android.provider.SDK/is_user_logged_in/");
        providerUris = new String[]{"", ""};
    }
}
