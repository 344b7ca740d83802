/*
 * Resolves a phone number to its contact through the contacts provider's phone lookup. Each
 * result, found or not, is cached for the life of the process.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;

/**
 * The contact a phone number belongs to (lookup key, name, photo) and the number as the contact
 * stores it, looked up once per number. Without a match, or without the right to read contacts,
 * every field is null.
 */
public final class CachedResult {
    /**
     * Keyed by the number string exactly as given and never emptied. Every access holds its lock.
     */
    public static final HashMap<String, CachedResult> cache = new HashMap<>();

    public String lookupKey;
    public String displayName;
    public String contactName;
    public String photoUri;

    public static CachedResult lookup(Context context, String number) {
        synchronized (cache) {
            CachedResult cached = cache.get(number);
            if (cached != null) {
                return cached;
            }
        }
        // The query runs outside the lock so a slow lookup does not block other numbers. Two
        // threads that miss the same number both query, and the later put wins.
        CachedResult result = new CachedResult();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // This order fixes the cursor indexes 0 to 3 read below.
        String[] columns = {ContactsContract.PhoneLookup.LOOKUP_KEY, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            // Only the first match is used.
            if (cursor != null && cursor.moveToFirst()) {
                result.lookupKey = cursor.getString(0);
                result.displayName = cursor.getString(1);
                // contactName takes the NUMBER column, which is the number as the contact stores
                // it.
                result.contactName = cursor.getString(2);
                result.photoUri = cursor.getString(3);
            }
        } catch (Exception e) {
            // No contacts permission or provider: the number stays unknown.
        }
        // A failed or empty lookup is cached too. That number stays unknown until the process
        // ends, even if permission is granted later.
        synchronized (cache) {
            cache.put(number, result);
        }
        return result;
    }
}
