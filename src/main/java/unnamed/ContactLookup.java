/*
 * Looks up a display name on the background executor and always delivers a name to the notice on
 * the main thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

/**
 * Finds the contact name of a phone number off the main thread; without one (or without the
 * contacts permission) the number itself is used.
 */
public final class ContactLookup {
    public static void resolve(Context context, String number, AutoRecordNotice notice) {
        ExecutorHolder.backgroundExecutor.execute(() -> {
            // Starts as the number, so a null cursor, no match, a null name or any exception from
            // the query, such as a missing permission, falls back to it.
            String name = number;
            try (Cursor cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    name = cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the posted lambda can capture it.
            final String found = name;
            // A Handler on the main looper posts the result, so notice.show runs on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> notice.show(found));
        });
    }
}
