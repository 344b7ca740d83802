/*
 * Forwards a batch to whichever receiver is registered; when there is none, the batch is dropped.
 */
package unnamed;

import java.util.ArrayList;

/** Hands a batch of items, with its message code, to the registered receiver. */
public final class BatchDispatcher {
    public static Receiver receiver;

    public static void dispatch(int what, ArrayList items) {
        // Reading the field once means the null check and the call use the same receiver, even if
        // the field changes in between.
        Receiver r = receiver;
        if (r != null) {
            r.onBatch(what, items);
        }
    }

    public interface Receiver {
        void onBatch(int what, ArrayList items);
    }
}
