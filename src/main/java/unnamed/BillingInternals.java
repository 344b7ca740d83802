// Stand-in for Play Billing's client internals (com.android.billingclient): the client's response log
// and broadcast manager, a listener of a query's result, and the fixed results it answers with.
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;
import java.util.List;

/**
 * Only a namespace for nested billing helpers; the private constructor keeps it from being
 * instantiated.
 */
public final class BillingInternals {
    private BillingInternals() {
    }

    /** The billing client as its callbacks see it: the purchases broadcast and the response log. */
    public static final class BillingResponder {
        public final BroadcastManager broadcastManager = new BroadcastManager();

        public void logResponse(int reason, int operation, BillingResult result) {
            // Logs only the response code; the result's debug message is not included.
            Log.d("BillingClient", "operation " + operation + " reason " + reason + ": " + result.getResponseCode());
        }
    }

    /** Hands purchase updates to the app's listener. */
    public static final class BroadcastManager {
        /**
         * Null until the app sets it.
         */
        public PurchasesUpdatedListener listener;
    }

    /** Hears the result of a billing query. */
    public interface BillingHolder {
        /**
         * items is a wildcard list, so receivers cast its elements themselves.
         */
        void onResult(BillingResult result, List<?> items);
    }

    /** The results the client answers with. */
    public static final class BillingOutcomes {
        /** The service is unavailable (6, ERROR). */
        public static final BillingResult errorResult = new BillingResult(6, "An internal error occurred.");

        private BillingOutcomes() {
        }
    }

    /** The list a query starts with. */
    public static final class ListFactory {
        /**
         * Collections.emptyList is immutable, so adding to it throws
         * UnsupportedOperationException; a query that needs to add items must copy the list first.
         */
        public static final List<Object> defaultList = Collections.emptyList();

        private ListFactory() {
        }
    }

    /** The empty result list. */
    public static final class ResultLists {
        /**
         * The same shared immutable empty list, used as the result when there are no items.
         */
        public static final List<Object> emptyList = Collections.emptyList();

        private ResultLists() {
        }
    }
}
