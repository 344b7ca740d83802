/*
 * Keeps one StringBuilder per keyboard, keyed by an int in a SparseArray, plus a Handler on the
 * main looper created with the object; all three stay fixed for the object's life.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * The characters that each YubiKey keyboard has typed so far, for OtpActivity (YubiKit's
 * OtpKeyListener).
 */
public final class OtpKeyBuffer {
    public final OtpActivityHolder holder;
    public final SparseArray<StringBuilder> buffers = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public OtpKeyBuffer(OtpActivityHolder holder) {
        this.holder = holder;
    }
}
