/*
 * Holds the state shared between the list cells and the photo loader: the soft cache, the cells
 * waiting on each photo URI and the request queues. loadBitmap returns null on any failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Loads the contact photos of the record cells on a background thread (ImageLoader) and keeps them
 * in a soft cache. The cells register in pendingViews and get their photo when it arrives.
 */
public final class ShareController {
    public final Context context;
    /** Photo URI to its bitmap; placeholder marks a photo that could not be loaded. */
    public final HashMap<Uri, SoftReference<Bitmap>> cache = new HashMap<>();
    public final HashMap<Uri, HashSet<CallRecordView>> pendingViews = new HashMap<>();
    /** URIs asked for and not delivered yet. */
    public final LinkedList<Uri> pendingUrls = new LinkedList<>();
    /** URIs the loader thread still has to load; guarded by itself. */
    public final LinkedList<Uri> pendingQueue = new LinkedList<>();
    /**
     * A 1 by 1 alpha-only bitmap uses almost no memory, so it can sit in the cache as the mark of
     * a failed load.
     */
    public final Bitmap placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    public Thread loaderThread;

    public ShareController(Context context) {
        this.context = context;
    }

    public static Bitmap loadBitmap(Context context, Uri uri) {
        // Try-with-resources closes the photo stream, and skips the close when the stream is null
        // because the contact has no photo.
        try (InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri)) {
            return stream != null ? BitmapFactory.decodeStream(stream) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The view no longer waits for any photo. */
    public void cancel(CallRecordView view) {
        // A cell may wait on several URIs, so every set is searched. Sets left empty stay in the
        // map.
        for (HashSet<CallRecordView> views : pendingViews.values()) {
            views.remove(view);
        }
    }
}
