/*
 * Holds receivers in one static SparseArray shared by all subclasses, with request ids starting at
 * 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverBase extends BroadcastReceiver {
    public static final SparseArray receivers;
    public static int nextRequestId;

    static {
        receivers = new SparseArray<>();
        ReceiverBase.nextRequestId = 1;
    }
}
