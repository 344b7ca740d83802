/*
 * Maps each registered broadcast receiver to its intent filter; as HashMap keys are unique, a
 * receiver appears at most once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;

/** Receivers with their filters; a broadcast reaches each whose filter has its action. */
public final class ReceiverRegistry {
    public final HashMap<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
}
