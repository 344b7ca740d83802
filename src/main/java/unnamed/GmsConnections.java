// Stand-in for Google Play services' API connection internals (play-services-base): the API manager,
// a client's connection state, and the helper that resolves a failed connection in an activity.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class GmsConnections {
    private GmsConnections() {
    }

    /** The API manager: the connection of each API and the handler its messages go to. */
    public static final class ApiClientManager {
        /**
         * Built on the main looper, so every message the manager sends, including failures passed
         * to reportFailure, is handled on the main thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * ApiClientKey keeps Object's equals and hashCode, so a lookup finds a connection only
         * with the same key instance it was stored under, and two keys with equal names are
         * separate entries. The concurrent map lets several threads read and add connections
         * without outside locking.
         */
        public final ConcurrentHashMap<ApiClientKey, ApiClientConnection> connections = new ConcurrentHashMap<>();

        /** A resolution failed: the result goes to the manager's handler for the client it belongs to. */
        public void reportFailure(ConnectionResult result, int clientId) {
            // The message carries clientId in arg1, 0 in arg2 and the result as its object. The
            // handler's message handling tells this message apart by its what code, so both sides
            // must use the same code.
            this.handler.sendMessage(this.handler.obtainMessage(5, clientId, 0, result));
        }
    }

    /** The key of one API. */
    public static final class ApiClientKey {
        public final String name;

        public ApiClientKey(String name) {
            this.name = name;
        }
    }

    /** A client of a Play services API. */
    public interface GmsClientBase extends RemoteApiClient {
        boolean requiresSignIn();

        Set getScopes();
    }

    /** Asks a client's service broker for the remote service. */
    public interface Dispatcher {
        void getRemoteService(ServiceRequesterHolder accountAccessor, Set scopes);
    }

    /** Gives the signed-in account to the service broker. */
    public interface ServiceRequesterHolder {
    }

    /** The state of one client's connection as the manager sees it. */
    public static final class ConnectionHolderState {
        public final ApiClientManager manager;
        public final GmsClientBase client;
        public final ApiClientKey apiKey;
        /**
         * accountAccessor, scopes and connected are mutable and have no locking of their own. They
         * start as null, null and false until they are set.
         */
        public ServiceRequesterHolder accountAccessor;
        public Set scopes;
        public boolean connected;

        public ConnectionHolderState(ApiClientManager manager, GmsClientBase client, ApiClientKey apiKey) {
            this.manager = manager;
            this.client = client;
            this.apiKey = apiKey;
        }
    }

    /** A failed connection and the client it belongs to. */
    public static final class ConnectionResultHolder {
        public final ConnectionResult result;
        public final int clientId;

        public ConnectionResultHolder(ConnectionResult result, int clientId) {
            this.result = result;
            this.clientId = clientId;
        }
    }

    /**
     * Resolves failed connections in an activity (host) once started: by the failure's own intent,
     * the availability dialog, or by waiting for Play services to finish updating. A cancelled dialog
     * reports the failure to the manager.
     */
    public static final class ContinuationHolder implements DialogInterface.OnCancelListener {
        public final Activity host;
        public final ApiClientManager manager;
        public final com.google.android.gms.common.a apiAvailability = com.google.android.gms.common.a.e;
        /**
         * Holds at most one failure awaiting resolution. The atomic swap in onCancel takes it out,
         * so that failure is reported only once.
         */
        public final AtomicReference<ConnectionResultHolder> pendingResult = new AtomicReference<>();
        public boolean started;

        public ContinuationHolder(Activity host, ApiClientManager manager) {
            this.host = host;
            this.manager = manager;
        }

        public Activity activity() {
            return this.host;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // getAndSet(null) takes the pending failure and clears the slot in one step. A second
            // cancel, or one racing on another thread, finds null and reports nothing.
            ConnectionResultHolder holder = this.pendingResult.getAndSet(null);
            if (holder != null) {
                // The pending result itself is not reported. A fresh ConnectionResult with code
                // 13, no resolution intent and no message is always built, and only the clientId
                // is kept from the holder.
                this.manager.reportFailure(new ConnectionResult(13, null, null), holder.clientId);
            }
        }
    }

    /** The message of a Play services error code. */
    public static final class ErrorMessages {
        private ErrorMessages() {
        }

        /**
         * Only the listed codes have their own text. Any other code, such as 9, gives the generic
         * text with the number, for example "Google Play services is unavailable (9).".
         */
        public static String forCode(Context context, int errorCode) {
            switch (errorCode) {
                case 1:
                    return "Google Play services is missing.";
                case 2:
                    return "Google Play services must be updated.";
                case 3:
                    return "Google Play services is disabled.";
                case 18:
                    return "Google Play services is updating.";
                default:
                    return "Google Play services is unavailable (" + errorCode + ").";
            }
        }
    }

    /** Kind 1: the package came back after the update, so the "updating" dialog is closed. */
    public static final class DialogDismissTask implements Runnable {
        public final Object owner;
        public final int kind;
        public final AlertDialog dialog;

        public DialogDismissTask(Object owner, int kind, AlertDialog dialog) {
            this.owner = owner;
            this.kind = kind;
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // The check makes a late run do nothing when the dialog has already gone.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    /** Hears PACKAGE_ADDED once, runs its task and unregisters from the context it was registered in. */
    public static final class PackageAddedReceiver extends BroadcastReceiver {
        public final Runnable task;
        public Context context;

        public PackageAddedReceiver(Runnable task) {
            this.task = task;
        }

        @Override
        public void onReceive(Context received, Intent intent) {
            // The task runs before the lock is taken, so it runs for every broadcast delivered
            // before the unregister takes effect.
            this.task.run();
            // The lock pairs this read-and-clear with any write of context made under the same
            // monitor, so only one delivery unregisters.
            synchronized (this) {
                if (this.context != null) {
                    this.context.unregisterReceiver(this);
                }
                // Clearing context makes later deliveries skip unregisterReceiver, which throws
                // IllegalArgumentException for a receiver that is no longer registered. While
                // context is null, nothing unregisters and the receiver stays registered.
                this.context = null;
            }
        }
    }

    /** Registers receivers of system broadcasts. */
    public static final class Receivers {
        private Receivers() {
        }

        public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
            // The registerReceiver overload that takes export flags exists from API 33. Earlier
            // releases have no such flag, so they use the four-argument call.
            if (Build.VERSION.SDK_INT >= 33) {
                // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver. The
                // returned Intent is the current sticky broadcast matching the filter, or null if
                // there is none.
                return context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_EXPORTED);
            }
            return context.registerReceiver(receiver, filter, null, handler);
        }
    }
}
