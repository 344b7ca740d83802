/*
 * A worker thread that empties a ShareController's queue of photo URIs. It decodes each photo off
 * the main thread and posts the result to the main looper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the queued contact photos of a ShareController one by one and hands each to the UI thread
 * (DispatchRunnable kind 0). It ends when the queue is empty.
 */
public final class ImageLoader extends Thread {
    public final ShareController cache;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(ShareController cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        while (true) {
            Uri uri;
            // Polling under the queue's own monitor pairs with code that adds to the queue under
            // the same lock.
            synchronized (cache.pendingQueue) {
                uri = cache.pendingQueue.poll();
            }
            // The thread exits on the first empty poll. A Thread cannot be started twice, so URIs
            // queued later need a new ImageLoader.
            if (uri == null) {
                return;
            }
            Bitmap bitmap = ShareController.loadBitmap(cache.context, uri);
            // A failed load posts the placeholder instead, so every polled URI gets exactly one
            // result.
            mainHandler.post(new DispatchRunnable(0, this, uri, bitmap != null ? bitmap : cache.placeholder));
        }
    }
}
