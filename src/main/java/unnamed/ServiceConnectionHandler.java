/*
 * A single ServiceConnection shared by several owners; the kind fixed at construction selects how
 * target is cast and what each callback does. Kinds 0 and 3 update their owner inside the
 * callback, and kind 2 enqueues work on its connection manager. Kind 1, kind 4 and every other
 * value log the event and post a task to the owner's handler, so the handling runs there. Connect
 * and disconnect use the same kind-to-owner mapping, so a mismatched target fails with
 * ClassCastException on the first callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.galsatro.callrecorder.backup.BackupService;
import com.galsatro.callrecorder.ui.preferences.BackupSystemCell;
import com.galsatro.callrecorder.ui.preferences.BackupSystemPreference;

import java.util.Iterator;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final int kind;
    public final Object target;

    /**
     * The object must match the type its kind casts to: 0 BackupSettingsFragment, 1
     * RemoteServiceManager, 2 HsdpConnectionManager, 3 BillingClientConnection, 4
     * ServiceBindingManager, and any other value RemoteServiceClient.
     */
    public ServiceConnectionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.kind) {
            case 0:
                BackupSettingsFragment backupSettingsFragment = (BackupSettingsFragment) this.target;
                // The cast to BackupServiceBinder only succeeds for a binder from the same
                // process, which exposes the service object directly.
                backupSettingsFragment.backupService = ((BackupServiceBinder) binder).service;
                Iterator it = backupSettingsFragment.backupPreferences.iterator();
                while (it.hasNext()) {
                    BackupSystemPreference backupSystemPreference = (BackupSystemPreference) it.next();
                    BackupService service = backupSettingsFragment.backupService;
                    backupSystemPreference.backupService = service;
                    BackupSystemCell backupSystemCell = backupSystemPreference.cell;
                    // A preference whose cell does not exist yet still keeps the service field and
                    // is still notified.
                    if (backupSystemCell != null) {
                        backupSystemCell.setService(service);
                    }
                    backupSystemPreference.notifyChanged();
                }
                return;
            case 1:
                RemoteServiceManager serviceManager = (RemoteServiceManager) this.target;
                serviceManager.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
                // The binder is handed to a task on the manager's handler, so the connected state
                // is processed on that handler's thread rather than inside this callback.
                serviceManager.getHandler().post(new BinderConnectedTask(this, binder));
                return;
            case 2:
                // Logging runs only when the tag is loggable at Log.INFO, which is the value 4.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: ".concat(String.valueOf(name)));
                }
                ((HsdpConnectionManager) this.target).enqueue(new TaskRunnable(this, 27, binder));
                return;
            case 3:
                BillingLogger.info("BillingClientTesting", "Billing Override Service connected.");
                BillingClientConnection billingConnection = (BillingClientConnection) this.target;
                int i = BillingBinderStub.classInit;
                OverrideServiceInterface overrideService;
                if (binder == null) {
                    overrideService = null;
                } else {
                    // queryLocalInterface returns the in-process implementation when there is one;
                    // otherwise calls go through a new proxy for the same descriptor. A null
                    // binder leaves the connection with no service.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    overrideService = localInterface instanceof OverrideServiceInterface ? (OverrideServiceInterface) localInterface
                            : new OverrideServiceProxy(binder,
                            "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 6);
                }
                billingConnection.overrideService = overrideService;
                // The state becomes 2 only after the service is stored, and only then is the owner
                // notified with event 26.
                billingConnection.connectionState = 2;
                billingConnection.onConnectionEvent(26);
                return;
            case 4:
                ServiceBindingManager bindingManager = (ServiceBindingManager) this.target;
                ((ServiceLogger) bindingManager.logger).info("LmdServiceConnectionManager.onServiceConnected(%s)", new Object[]{name});
                bindingManager.post(new BoundServiceTask(this, 14, binder));
                return;
            default:
                RemoteServiceClient serviceClient = (RemoteServiceClient) this.target;
                serviceClient.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
                serviceClient.getHandler().post(new ServiceAttachTask(this, binder));
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                ((BackupSettingsFragment) this.target).backupService = null;
                return;
            case 1:
                RemoteServiceManager serviceManager = (RemoteServiceManager) this.target;
                serviceManager.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                serviceManager.getHandler().post(new ConnectionTask(this, 0));
                return;
            case 2:
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: ".concat(String.valueOf(name)));
                }
                ((HsdpConnectionManager) this.target).enqueue(new CallbackTask(this, 14));
                return;
            case 3:
                BillingLogger.warn("BillingClientTesting", "Billing Override Service disconnected.");
                BillingClientConnection billingConnection = (BillingClientConnection) this.target;
                billingConnection.overrideService = null;
                // Disconnecting resets the state to 0 and, unlike the connect path, sends no
                // event.
                billingConnection.connectionState = 0;
                return;
            case 4:
                ServiceBindingManager bindingManager = (ServiceBindingManager) this.target;
                ((ServiceLogger) bindingManager.logger).info("LmdServiceConnectionManager.onServiceDisconnected(%s)", new Object[]{name});
                bindingManager.post(new UnboundServiceTask(this, 20));
                return;
            default:
                RemoteServiceClient serviceClient = (RemoteServiceClient) this.target;
                serviceClient.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                serviceClient.getHandler().post(new ServiceDetachTask(this, 1));
                return;
        }
    }
}
