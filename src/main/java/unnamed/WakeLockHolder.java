/*
 * Counts references to a system wake lock that does not count them itself, with all changes under
 * one monitor. acquire raises the count and takes the lock when the count goes from 0 to 1.
 * release lowers the count and frees the lock when it goes from 1 to 0.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * A counted partial wake lock: held while count is above 0; the system lock is taken on the first
 * acquire and released with the last release.
 */
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final PowerManager.WakeLock wakeLock;
    public final String tag;
    public int count;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(1, tag);
        // The system lock does not count acquires, so a single release frees it. All counting is
        // done in count instead.
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire() {
        synchronized (this.lock) {
            if (this.count++ == 0) {
                this.wakeLock.acquire();
            }
        }
    }

    public boolean isHeld() {
        synchronized (this.lock) {
            return this.count > 0;
        }
    }

    public void release() {
        synchronized (this.lock) {
            // A release at zero does nothing. For example, two acquires and then three releases
            // free the lock on the second release, and the third is ignored.
            if (this.count > 0 && --this.count == 0 && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    /** Drops every acquire but one, so the next release frees the lock. */
    public void releaseAll() {
        synchronized (this.lock) {
            if (this.count > 1) {
                this.count = 1;
            }
        }
    }
}
